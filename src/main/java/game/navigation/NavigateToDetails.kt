/*
 * Returns a lambda that navigates the AppConfig to BalanceConvertRoute only once invoked.
 */
package game.navigation

import effects.AppConfig
import member.BalanceConvertRoute as GPRoute

fun NavigateToDetails(navigator: AppConfig) = {
    navigator.navigate(GPRoute)
}
