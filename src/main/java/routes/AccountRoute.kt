package routes

import androidx.navigation.navOptions
import kotlinx.serialization.Serializable

/** The account screen's route: the sign-in form of a guest. */
@Serializable
data object AccountRoute

/** How the account screen is opened: a single copy on top of the back stack. */
val accountNavOptions = navOptions { launchSingleTop = true }
