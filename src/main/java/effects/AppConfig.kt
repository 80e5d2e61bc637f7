package effects

import androidx.navigation.NavHostController

/**
 * The app's navigator. Screens and view models get it from Koin and navigate through it; the
 * NavHostController behind it is attached by the main screen (see [AppNavigator]).
 */
interface AppConfig {
    /** Navigates to a string route such as "/game", or to a @Serializable route object. */
    fun navigate(route: Any)

    fun navigateUp()

    /** The attached controller; throws IllegalStateException while none is attached. */
    fun navController(): NavHostController
}
