package routes

import account.ui.ScreenDestination
import androidx.navigation.NavOptionsBuilder

/** Where a member goes once registered: the main (home) screen, as after signing in ([ScreenDestination.Main]). */
val AfterRegisterRoute get() = ScreenDestination.Main

object RouteOptions {
    /** After registering the back stack is cleared, so back does not return to the form (as [account.ui.ScreenOption.Replace]). */
    val afterRegister: (NavOptionsBuilder) -> Any? = { it.popUpTo(0) { inclusive = true } }
}
