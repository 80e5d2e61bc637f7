/*
 * Builds the top-bar content for a Box with a fixed title, padded below the status bar; back runs
 * AccountScreenActions kind 0, which navigates up.
 */
package account.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

fun BackgroundContainerLambda(
    viewModel: AccountViewState,
): @Composable BoxScope.() -> Unit = {
    AppTopBar(
        title = "登入會員",
        modifier = Modifier.statusBarsPadding(),
        onBack = { AccountScreenActions(0, viewModel)() },
    )
}
