/*
 * Picks the screen for the given padding: count 0 shows MyProfileScreen, and any other count shows
 * WalletScreen with the same padding.
 */
package account.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.wallet.WalletScreen

class PaddingComposable(private val padding: PaddingValues, private val count: Int) {
    @Composable
    operator fun invoke() {
        if (count == 0)
            MyProfileScreen(padding)
        else
            WalletScreen(padding)
    }

}
