package account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.auth.SignUpViewModel
import app.theme2.LocalAccountScreenTheme
import app.video.ui.ScreenLambda
import effects.AppConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import routes.AccountRoute
import routes.SignUpRoute

/**
 * The screen over [SignUpViewModel] (routes.SignUpRoute). Its SignUp page is the sign-up form (ScreenLambda kind 3);
 * once the account is registered (isLoading) [resultToast] says so and goes on. Its SignIn page (去登入 and the top
 * bar's back) is the sign-in form, AccountRoute, put in this screen's place.
 */
@Composable
fun SignUpScreen(viewModel: SignUpViewModel = koinViewModel()) {
    val navigator = koinInject<AppConfig>()
    val context = LocalContext.current
    val registered = viewModel.isLoading.collectAsState().value
    LaunchedEffect(registered) { resultToast(registered, context, navigator) }
    if (viewModel.pageStateHolder.collectAsState(true).value as Boolean) {
        ScreenLambda(3, LocalAccountScreenTheme.current!!, viewModel)(null)
    } else LaunchedEffect(Unit) {
        navigator.navController().navigate(AccountRoute) { popUpTo<SignUpRoute> { inclusive = true } }
    }
}
