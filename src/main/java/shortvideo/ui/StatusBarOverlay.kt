/*
 * Overlays an untitled, uncolored AppTopBar at the top center of a Box, below the status bar and
 * spanning the full width. Its back action goes through GoBackClickLambda, which is built from the
 * analytics object and the back callback.
 */
package shortvideo.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.component.AppTopBar
import app.video.NavCallback
import app.analytics.Analytics

class StatusBarOverlay(
    private val scope: BoxScope,
    private val theme: Analytics,
    private val onBack: NavCallback,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val callback = GoBackClickLambda(
            theme,
            onBack,
            1,
        )
        // align comes from BoxScope, so the stored scope must belong to the Box that contains this
        // bar.
        val modifier = with(scope) {
            Modifier.statusBarsPadding().align(Alignment.TopCenter)
        }
            .fillMaxWidth()
        AppTopBar(
            title = "",
            modifier = modifier,
            color = Color.Unspecified,
            onBack = callback,
        )
    }

}
