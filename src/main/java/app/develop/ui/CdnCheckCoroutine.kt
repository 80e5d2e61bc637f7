package app.develop.ui

import app.model.ContentTarget
import kotlinx.coroutines.CoroutineScope

/**
 * Prints the target and authority, then forwards both to errorEmitter; authority may be null.
 */
suspend fun DevelopViewModel.checkCdn(type: ContentTarget, authority: String?) {
    println("CDNCheck type=$type, authority=$authority")
    appEventBus.emitError(type, authority)
}

/** The CDN check of the developer CDN menu as a coroutine body. */
fun CdnCheckCoroutine(type: ContentTarget, authority: String?, viewModel: DevelopViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.checkCdn(type, authority) }
