package routes

import kotlinx.serialization.Serializable

/** The sign-up screen's route ([account.ui.ScreenDestination.Main]): the sign-in form's 去註冊 opens it. */
@Serializable
data object SignUpRoute
