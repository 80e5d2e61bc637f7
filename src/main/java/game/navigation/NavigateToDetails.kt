package game.navigation

import effects.AppConfig

/**
 * Returns a lambda; GPRoute is navigated only when the result is invoked.
 */
fun NavigateToDetails(navigator: AppConfig) = {
    navigator.navigate(GPRoute)
}
