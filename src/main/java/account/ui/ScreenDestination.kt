package account.ui

import androidx.navigation.navOptions
import routes.AccountRoute
import routes.SignUpRoute

/** Where the sign-in form's 去註冊 goes: the sign-up screen (SignUpScreen). */
object ScreenDestination {
    val Main = SignUpRoute
}

/** Navigation options of the sign-in form's 去註冊: Replace puts the sign-up screen in the sign-in form's place. */
object ScreenOption {
    val Replace = navOptions { popUpTo<AccountRoute> { inclusive = true } }
}
