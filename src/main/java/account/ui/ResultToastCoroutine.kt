/*
 * On success, shows a styled toast, then navigates to AfterRegisterRoute with its afterRegister
 * options through the nav controller taken from the AppConfig passed in as navigator.
 */
package account.ui

import android.content.Context
import app.auth.showStyledToast
import effects.AppConfig
import effects.NavUtils
import routes.AfterRegisterRoute
import routes.RouteOptions

/**
 * A failed registration shows nothing here.
 */
suspend fun resultToast(isSuccess: Boolean, context: Context, navigator: AppConfig) {
    if (isSuccess) {
        context.showStyledToast("註冊成功")
        NavUtils.navigate(navigator.navController(), AfterRegisterRoute, RouteOptions.afterRegister)
    }
}
