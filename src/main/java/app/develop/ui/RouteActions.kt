package app.develop.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.announcement2.RouteRepository
import app.model.ErrorResult
import app.model.Hotline
import app.model.OkResult
import kotlinx.coroutines.launch
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState

/** The member-API line screen's view model, as its rows and ConfigLoadAction name it. */
typealias RouteActions = DetailViewModel
typealias DeviceIdRepository = DetailViewModel

/** A preset line taken out of the member-API list. */
object RouteRemovedAction

/** Tests [route]'s speed into [latencyState] (ConfigLoadAction, which also switches to it when it answers). */
fun DetailViewModel.testLatency(latencyState: MutableState<LoadState<Long?>?>, route: Hotline) {
    latencyState.value = LoadingState
    viewModelScope.launch {
        ConfigLoadAction(this@testLatency, route) { result ->
            latencyState.value = if (result is OkResult) LoadSuccess(result.time) else ErrorState((result as ErrorResult).throwable)
        }.run()
    }
}

/** Runs the action [T] on [route]: [RouteRemovedAction] removes it from the stored lines. */
inline fun <reified T> DetailViewModel.dispatchAction(route: Hotline) {
    if (T::class == RouteRemovedAction::class) {
        viewModelScope.launch { (accountHolder.cache as RouteRepository).removeExternalHotline(route.name) }
    }
}

/** A line's host, as its row shows it. */
@Composable
fun RouteInfo(latencyState: MutableState<LoadState<Long?>?>, route: Hotline) {
    Text(route.host())
}
