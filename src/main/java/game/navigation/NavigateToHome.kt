package game.navigation

import effects.AppConfig
import home.HomeRoute

/**
 * Returns a lambda; navigation to HomeRoute happens only when the result is invoked.
 */
fun NavigateToHome(navigator: AppConfig) = {
    navigator.navigate(HomeRoute)
}
