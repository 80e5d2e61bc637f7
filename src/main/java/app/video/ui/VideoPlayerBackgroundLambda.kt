/*
 * Defines a full-screen dimming backdrop composable that runs inside an AnimatedVisibilityScope.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Black at alpha 0.8f is mostly opaque, so whatever lies beneath stays faintly visible.
 */
val VideoPlayerBackgroundLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f)))
}
