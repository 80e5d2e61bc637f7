package account.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

fun BusinessCoopContent(viewModel: AccountViewModel2): @Composable BoxScope.() -> Unit = {
    // statusBarsPadding keeps the bar below the status bar; back navigates up.
    AppTopBar(
        title = "商務合作", modifier = Modifier
            .statusBarsPadding(),
        onBack = { viewModel.preferences.navigateUp() }
    )
}
