/*
 * Builds a full-screen header composable for an AnimatedVisibilityScope. It stacks an optional
 * themed image, an Animation() call and one line of text in a centred column, all styled from
 * VideoControlsLocal under the alias LocalButtonStyle. What it shows depends on the provider of
 * that local that encloses the caller.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme3.VideoControlsLocal as LocalButtonStyle

val VideoPlayerHeaderLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        // Modifier.align(Center) overrides the Box's TopStart alignment, so the column sits
        // mid-screen, and Arrangement.Top packs its children from the top.
        Column(
            modifier = Modifier.align(androidx.compose.ui.Alignment.Center),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        ) {
            // The style is read once here, and the logo, icon size and text colour all come from
            // it.
            val buttonStyle = LocalButtonStyle.current
            val iconRes = buttonStyle.logo
            // Optional themed icon, 150x41 dp unless the theme gives a size
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(buttonStyle.iconSize ?: DpSize(150.dp, 41.dp))
                )
            }
            Animation()
            // Only the colour is replaced, so font, size and weight stay those of body1.
            androidx.compose.material.Text(
                text = "\u7cbe\u5f69\u5373\u5c07\u5448\u73fe",
                style = androidx.compose.material.MaterialTheme.typography.body1.copy(
                    color = buttonStyle.textColor
                )
            )
        }
    }
}
