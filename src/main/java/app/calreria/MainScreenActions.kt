package app.calreria

import androidx.lifecycle.viewModelScope
import app.advertisement.AdState
import app.ads.AdConfig
import app.launch.LaunchViewModel
import app.model.VersionFormatter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// Callbacks bound to the launch view model; [actionId] selects which one runs.
class MainScreenActions(
    private val actionId: Int,
    private val viewModel: LaunchViewModel
) : Function0<Any> {

    /**
     * Returns Any because the branches yield a Job, Unit, a formatter, a flow or repository state.
     */
    override fun invoke(): Any = when (actionId) {
        0 -> viewModel.viewModelScope.launch {
            viewModel.refreshAds(AdConfig.AppSplash)
        }
        1 -> viewModel.onLaunchAnimationEnd()
        2 -> viewModel.clearUpdateStatus()
        3 -> VersionFormatter(viewModel.appInfo.version.toString())
        4 -> {
            val holder = viewModel.connectivityHolder
            // The flow is cold: each collection waits for the network again and emits once.
            flow { emit(holder.awaitNetwork()) }.distinctUntilChanged()
        }
        5 -> viewModel.loadState
        // Id 10 runs the same action as id 1.
        10 -> viewModel.onLaunchAnimationEnd()
        else -> when {
            // Ids 6 to 9, 11 and 12 all start the initial load.
            actionId == 6 || actionId == 7 || actionId == 8 || actionId == 9 ||
                actionId == 11 || actionId == 12 -> viewModel.restartLaunch()
            else -> {
                // Any other id, including a negative one, only bumps the counter.
                viewModel._popupCount.value++
                Unit
            }
        }
    }

    /** The splash ad's skip button: the launch goes on as when its animation ends, whatever the ad's [state]. */
    fun openGenesisDispatch(state: AdState) {
        viewModel.onLaunchAnimationEnd()
    }
}
