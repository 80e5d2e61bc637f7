/*
 * Draws a top bar in a box, showing the given title and forwarding its back action to the
 * callback.
 */
package app.comic2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

internal class ComicBackground(
    private val title: String,
    private val onBack: () -> Unit,
){
    /**
     * Operator extension on BoxScope: calling the instance inside a Box draws the bar.
     */
    @Composable
    operator fun BoxScope.invoke() {
        AppTopBar(
            title = title,
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth(),
            onBack = { onBack() },
        )
    }
}
