/*
 * Draws the screen's top bar inside a Box with a fixed title, status-bar padding and full width.
 * Its back action is a BalanceConvertAction built from the shared TransferViewModel with argument
 * 0.
 */
package app.wallet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

class BalanceConvertContentLambda(
    val state: TransferViewModel
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        AppTopBar(
            title = "额度转换",
            modifier = Modifier.statusBarsPadding().fillMaxWidth(),
            onBack = BalanceConvertAction(state, 0),
        )
    }
}
