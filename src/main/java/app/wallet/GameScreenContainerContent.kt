/*
 * Fills a column with the game app bar followed by a full-width box. The box takes whatever height
 * the column has left, and inside it the game box content is built from the four navigation
 * actions.
 */
package app.wallet

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import game.navigation.GameRulesAction
import game.navigation.NavigateToDetails
import game.navigation.NavigateToHome

@Composable
fun ColumnScope.GameScreenContainerContent(
    gameRulesAction: GameRulesAction,
    navigateToHome: NavigateToHome,
    navGraphActions: NavGraphActions,
    navigateToDetails: NavigateToDetails
) {
    GameScreenAppBar()
    // weight(1f) gives the box all the column height left below the app bar.
    BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
        // GameBoxContent returns a function that is invoked with this BoxWithConstraints scope, so
        // it can read the measured constraints.
        GameBoxContent(gameRulesAction, navigateToHome, navGraphActions, navigateToDetails)(this)
    }
}
