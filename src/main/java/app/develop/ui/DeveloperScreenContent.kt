/*
 * Draws the top bar titled "developer mode", padded below the status bar and as wide as the
 * screen. Its back button runs DebugMenuAction with kind 0.
 */
package app.develop.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

@Composable
fun BoxScope.DeveloperScreenContent(viewModel: DeveloperViewModel) {
    AppTopBar(
        title = "開發者模式",
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth(),
        onBack = DebugMenuAction(viewModel, 0)::invoke,
    )
}
