package account.ui

import android.content.Context
import app.auth.showStyledToast
import effects.AppNavigator
import effects.NavUtils
import routes.AfterRegisterRoute
import routes.RouteOptions

/**
 * A failed registration shows nothing here. The cast throws unless config is an AppNavigator.
 */
suspend fun resultToast(isSuccess: Boolean, context: Context, viewModel: AccountViewModel) {
    if (isSuccess) {
        context.showStyledToast("註冊成功")
        NavUtils.navigate((viewModel.config as AppNavigator).navController(), AfterRegisterRoute, RouteOptions.afterRegister)
    }
}
