package app.develop.ui

import app.model.ContentTarget
import app.develop.ui.DevelopViewModel as GetStationInfoContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Prints the target and authority, then forwards both to errorEmitter; authority may be null.
 */
suspend fun GetStationInfoContinuation.checkCdn(type: ContentTarget, authority: String?) {
    println("CDNCheck type=$type, authority=$authority")
    errorEmitter.emitError(type, authority)
}

/** The check as the domain screen's dialog launches it (ActionClickHandler kind 10). */
fun CdnCheckCoroutine(type: ContentTarget, authority: String?, viewModel: app.develop.ui.DevelopViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.checkCdn(type, authority) }

/** The domain screen's CDN flows take the site names it emits. */
private val app.develop.ui.DevelopViewModel.errorEmitter get() = appEventBus
