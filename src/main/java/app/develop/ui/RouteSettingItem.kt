/*
 * Shows one preset route as a list row with its latency status and a remove confirmation. The
 * latency result and the pending removal live in state remembered for this row alone.
 */
package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import components.RouteListItem
import dialogs.ConfirmDialog
import model.Routes
import state.LoadState

@Composable
internal fun RouteSettingItem(
    index: Int,
    routeState: Routes,
    routeActions: RouteActions
) {
    // The same state goes to the row body, the status slot and the latency test, so a test result
    // shows in both views.
    val latencyState = remember { mutableStateOf<LoadState<Long?>?>(null) }
    val showRemoveDialogState = remember { mutableStateOf<Routes?>(null) }
    // The header counts from one, so index 0 gives "1預埋線路".
    RouteListItem(
        header = "${index + 1}預埋線路",
        body = { RouteInfo(latencyState, routeState) },
        status = { LatencyStatusContent(latencyState) },
        onRemoveClick = { showRemoveDialogState.value = routeState },
        onResetClick = { routeActions.testLatency(latencyState, routeState) },
    )
    // The dialog stays up while a route is held. Confirming dispatches the removal and then clears
    // the state, which hides the dialog.
    showRemoveDialogState.value?.let { route ->
        val routeItem: Routes = route
        ConfirmDialog(
            text = "是否移除此預埋線路？\n$routeItem",
            onConfirm = {
                routeActions.dispatchAction<RouteRemovedAction>(routeItem)
                showRemoveDialogState.value = null
            }
        )
    }
}
