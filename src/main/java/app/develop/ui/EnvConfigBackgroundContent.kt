/*
 * Supplies the environment settings screen's top bar as BoxScope content: a full-width AppTopBar
 * padded below the status bar, whose back handler is a ScreenAction built from the given view
 * model with 5.
 */
package app.develop.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.ScreenAction
import app.ui.component.AppTopBar

fun EnvConfigBackgroundContent(
    owner: EnvConfigurationViewModel,
): @Composable BoxScope.() -> Unit = {
    AppTopBar(
        title = "環境設定",
        modifier = Modifier.statusBarsPadding().fillMaxWidth(),
        onBack = ScreenAction(owner, 5)
    )
}
