package effects

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController

/**
 * The [AppConfig] registered in Koin. The main screen sets [controller] when its NavHost is
 * composed and clears it again on dispose; a snapshot state, so the bottom bar follows it.
 */
class AppNavigator : AppConfig {
    var controller: NavHostController? by mutableStateOf(null)

    override fun navController(): NavHostController =
        checkNotNull(controller) { "Navigator has not set up a controller" }

    override fun navigate(route: Any) {
        val navController = navController()
        // A String is a route pattern and a Describable (the list routes) goes by the path it
        // describes; anything else is a type-safe route object.
        if (route is String) {
            navController.navigate(route)
        } else if (route is Describable) {
            navController.navigateTo(route)
        } else {
            navController.navigate(route)
        }
    }

    override fun navigateUp() {
        navController().navigateUp()
    }
}
