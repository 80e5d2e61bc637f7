package app.develop.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

/** The test video cover screen's title bar; back leaves the screen. */
@Composable
fun ScreenContent(owner: LocationViewModel) {
    AppTopBar(
        title = "Test Video Cover",
        modifier = Modifier.statusBarsPadding().fillMaxWidth(),
        onBack = { ScreenLambda.onClick(owner).invoke() },
    )
}
