package account.ui

import androidx.navigation.navOptions
import home.HomeRoute

/** Where the sign-in screen goes once the account is signed in: the main (home) screen. */
object ScreenDestination {
    val Main = HomeRoute
}

/** Navigation options of the sign-in screen: Replace clears the back stack, so back does not return to the form. */
object ScreenOption {
    val Replace = navOptions { popUpTo(0) { inclusive = true } }
}
