package effects

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

object NavUtils {
    /** The frame around the activity's content. */
    @Composable
    fun Content(content: @Composable () -> Unit) {
        content()
    }

    /** Navigates [controller] to [route] with the options [builder] sets. */
    fun navigate(controller: NavHostController, route: Any, builder: (NavOptionsBuilder) -> Any?) {
        // a Describable route (NovelReadRoute) goes by the path it describes, as the overload below takes it
        if (route is Describable) controller.navigate(route.describe()) { builder(this) } else
        controller.navigate(route) { builder(this) }
    }

    /** Navigates [controller] to [route]: the path a Describable route describes, or a type-safe route. */
    fun navigate(controller: NavHostController, route: Any) =
        if (route is Describable) controller.navigateTo(route) else controller.navigate(route)
}
