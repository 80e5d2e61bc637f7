/*
 * Stacks a back bar over BalanceConvertContent, which receives the TransferViewModel and its
 * loading flag. The flag is collected with lifecycle awareness, so collection pauses while the
 * screen is stopped. Back goes through the navigator injected from Koin.
 */
package member

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.component.AppTopBar
import app.wallet.BalanceConvertContent
import app.wallet.TransferViewModel
import effects.AppConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** Balance convert between the wallet and the games, under its bar; the spinner shows while the balances load. */
@Composable
fun BalanceConvertScreen() {
    val nav = koinInject<AppConfig>()
    val viewModel: TransferViewModel = koinViewModel()
    val loading by viewModel.isLoading.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        // navigateUp needs a controller attached to the navigator, and throws
        // IllegalStateException while none is attached.
        AppTopBar(title = "額度轉換", onBack = nav::navigateUp)
        // BalanceConvertContent returns a padding-taking lambda; empty padding is passed because
        // the column already applies the status-bar inset, and the cast requires isLoading to hold
        // a Boolean.
        BalanceConvertContent(viewModel, loading as Boolean)(PaddingValues())
    }
}
