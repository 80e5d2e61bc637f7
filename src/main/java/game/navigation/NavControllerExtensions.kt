/*
 * Builds a GamePlayRoute from a GameArgument and navigates to it through the NavHostController
 * that the AppConfig, as an AppNavigator, exposes.
 */
package game.navigation

import androidx.navigation.NavHostController
import app.home.data.GameArgument
import effects.AppConfig
import effects.AppNavigator

fun AppConfig.navigateWithArgument(argument: GameArgument) {
    // Unchecked cast: throws ClassCastException if this AppConfig is not a AppNavigator.
    val controller: NavHostController = (this as AppNavigator).navController()
    // The route carries the id's packedValue rather than the id object.
    controller.navigate(
        route = GamePlayRoute(
            id = argument.id.packedValue,
            tpCode = argument.tpCode,
            type = argument.type,
            orientation = argument.orientation
        )
    )
}
