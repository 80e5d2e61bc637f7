/*
 * Fills a BoxWithConstraints with three children: the scrollable game screen, a refresh indicator
 * in the centre and a floating action button in the bottom-end corner. The four callbacks given to
 * the constructor go straight to the scrollable screen under its own parameter names.
 */
package app.wallet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discover.navigation.NavGraphActions
import game.navigation.GameRulesAction
import game.navigation.NavigateToDetails
import game.navigation.NavigateToHome

class GameBoxContent(
    private val headerContent: GameRulesAction,
    private val mainContent: NavigateToHome,
    private val footerContent: NavGraphActions,
    private val overlayContent: NavigateToDetails
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The align modifier is a BoxScope extension, so it resolves only inside this receiver.
        // Children declared later are drawn above earlier ones, so the indicator and the button
        // sit over the screen.
        with(scope) {
            GameScreenParentScrollable(
                modifier = Modifier.fillMaxWidth(),
                depositAction = headerContent,
                withdrawAction = mainContent,
                gameActions = footerContent,
                quotaTransferAction = overlayContent
            )
            RefreshingGameListIndicator(
                modifier = Modifier.Companion.align(Alignment.Center)
            )
            FloatingActionButton(
                modifier = Modifier.padding(8.dp).align(Alignment.BottomEnd)
            )
        }
    }
}
