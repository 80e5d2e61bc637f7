/*
 * Builds a navigation controller over AppConfig with only the lobby, home and withdraw
 * destinations, starting at /game. It checks that invoking NavigateToHome lands on the withdraw
 * route, whatever its name suggests.
 */
package game.navigation

import androidx.navigation.compose.composable
import effects.AppConfig
import gameplay.WithdrawRoute
import home.HomeRoute
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.navigatorOver

@RunWith(RobolectricTestRunner::class)
class LobbyActionsTest : StandIn() {
    @Test
    fun theLobbysSecondActionOpensTheWithdrawScreen() {
        val navigator = koin.get<AppConfig>()
        val controller = navigatorOver(navigator, context, "/game") {
            composable("/game") {}
            composable<HomeRoute> {}
            composable<WithdrawRoute> {}
        }
        NavigateToHome(navigator)()
        // A typed destination's route string ends with its class name, which is what endsWith
        // matches; the route itself serves as the failure message.
        assertTrue(controller.currentDestination!!.route!!, controller.currentDestination!!.route!!.endsWith("WithdrawRoute"))
    }
}
