/*
 * Supplies a content block for an animated visibility scope that shows only the shared empty
 * state, filling all available space.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.EmptyState

// Content function lambda
object LazyGridPaginationContentLambda {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        EmptyState(modifier = Modifier.fillMaxSize())
    }
}
