/*
 * Checks a list of customer-service staff when invoked: any entry marks the service as available,
 * and an empty list shows a styled toast instead.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.showStyledToast

internal class ServiceStaffCheckLambda(
    private val staffList: List<Any>,
    private val context: Context,
    private val availableState: MutableState<Boolean?>,
    private val mode: Int
) {
    operator fun invoke() {
        when (mode) {
            0 -> {
                if (staffList.isNotEmpty()) {
                    // The state is only ever set to true here; an empty list leaves its previous
                    // value in place.
                    availableState.value = true
                } else {
                    context.showStyledToast("目前暂无客服人员")
                }
            }
            else -> {
                if (staffList.isNotEmpty()) {
                    availableState.value = true
                } else {
                    context.showStyledToast("目前暂无客服人员")
                }
            }
        }
    }
}
