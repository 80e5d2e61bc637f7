/*
 * Sets the options for switching bottom tabs so that each tab keeps its own saved back stack
 * instead of screens piling up; it is passed as the options block of a navigate call.
 */
package app.cms.ui

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class BottomNavNavigate(
    private val navController: NavHostController,
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        val startRouteId = navController.graph.findStartDestination().id

        // Popping to the graph's actual start destination with saveState keeps the stack shallow
        // while letting restoreState bring the tab back later.
        builder.popUpTo(startRouteId) {
            saveState = true
        }

        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
