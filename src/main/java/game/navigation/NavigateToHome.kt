package game.navigation

import effects.AppConfig
import gameplay.WithdrawRoute as HomeRoute

/**
 * Returns the lobby's withdraw action; navigation to the withdraw screen happens only when the result is invoked.
 */
fun NavigateToHome(navigator: AppConfig) = {
    navigator.navigate(HomeRoute)
}
