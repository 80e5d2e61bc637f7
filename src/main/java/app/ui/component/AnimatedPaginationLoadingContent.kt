/*
 * A stateless composable shared through instance: it ignores the AnimatedVisibilityScope it is
 * given and draws an EmptyState filling all available space, so one object can serve every caller.
 */
package app.ui.component

import androidx.compose.runtime.Composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AnimatedPaginationLoadingContent {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        EmptyState(modifier = Modifier.fillMaxSize())
    }

    companion object {
        @JvmField
        val instance: AnimatedPaginationLoadingContent = AnimatedPaginationLoadingContent()
    }
}
