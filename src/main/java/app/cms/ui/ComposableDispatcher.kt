/*
 * Picks one of three composables by a fixed case number and passes it the stored modifier and two
 * callbacks, so one lambda class can serve as content in several places.
 */
package app.cms.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.wallet.RightWalletSection
import app.wallet.WalletCard
import game.navigation.GameRulesAction
import game.navigation.NavigateToHome

class ComposableDispatcher(
    private val modifier: Modifier,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val changedFlags: Int,
    private val case: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The callbacks arrive typed as () -> Unit and are cast separately in each case. The
        // caller must therefore supply the types that match its case, or the cast throws
        // ClassCastException when the content composes.
        when (case) {
            0 -> {
                topBannerSearchField(
                    modifier = modifier,
                    topBannerLocalActionBar = firstAction as ActionButtonUpdate,
                    consumeTopPadding = secondAction
                )
            }

            1 -> {
                RightWalletSection(
                    modifier = modifier,
                    gameState = firstAction as GameRulesAction,
                    actionHandler = secondAction as NavigateToHome
                )
            }

            else -> {
                // Any case other than 0 or 1 falls through to the wallet card, which takes the
                // same argument types as case 1.
                WalletCard(
                    modifier = modifier,
                    gameState = firstAction as GameRulesAction,
                    actionHandler = secondAction as NavigateToHome
                )
            }
        }
    }
}
