package account.ui

import android.content.Context
import app.auth.ContextUtils
import effects.DeviceIdRepository
import effects.NavUtils
import routes.AfterRegisterRoute
import routes.RouteOptions

/**
 * A failed registration shows nothing here. The cast throws unless config is a DeviceIdRepository.
 */
suspend fun resultToast(isSuccess: Boolean, context: Context, viewModel: AccountViewModel) {
    if (isSuccess) {
        ContextUtils.showStyledToast(context, "註冊成功")
        NavUtils.navigate((viewModel.config as DeviceIdRepository).deviceId(), AfterRegisterRoute, RouteOptions.afterRegister)
    }
}
