package routes

import androidx.navigation.NavOptionsBuilder
import home.HomeRoute

/** Where a member goes once registered: the main (home) screen. */
val AfterRegisterRoute get() = HomeRoute

object RouteOptions {
    /** After registering the back stack is cleared, so back does not return to the form. */
    val afterRegister: (NavOptionsBuilder) -> Any? = { it.popUpTo(0) { inclusive = true } }
}
