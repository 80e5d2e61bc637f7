/*
 * Draws the top bar for the OSS bucket route list, full width and padded below the status bar.
 */
package app.develop.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

internal class OssBucketContentLambda(
    private val viewModel: ChannelViewModel,
) {
    /**
     * It is a BoxScope extension, so it can only be invoked inside a Box; back presses go to
     * ActionProvider(viewModel, 0).
     */
    @Composable
    operator fun BoxScope.invoke() {
        AppTopBar(
            "Oss桶子線路清單",
            Modifier.statusBarsPadding().fillMaxWidth(),
            onBack = ActionProvider(viewModel, 0)::invoke,
        )
    }

}
