/*
 * Draws a single AppTopBar inside the caller's Box, padded below the status bar and spanning the
 * full width.
 */
package app.develop.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import effects.AppConfig

@Composable
fun BoxScope.DeviceIdSettingContent(viewModel: AppConfig) {
    // Back presses go to viewModel.navigateUp(), and nothing else is drawn here.
    AppTopBar(
        title = "裝置ID設定",
        modifier = Modifier.statusBarsPadding().fillMaxWidth(),
        onBack = { viewModel.navigateUp() }
    )
}
