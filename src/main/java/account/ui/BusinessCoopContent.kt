package account.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import handlers.CallbackAction

class BusinessCoopContent(private val viewModel: AuthCoroutine) {
    @Composable
    operator fun invoke() {
        // statusBarsPadding keeps the bar below the status bar; back runs the count 9 callback.
        AppTopBar(
            title = "商務合作", modifier = Modifier
                .statusBarsPadding(),
            onBack = CallbackAction(viewModel, count = 9)
        )
    }
}
