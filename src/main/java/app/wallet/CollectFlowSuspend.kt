package app.wallet

import app.video.DispatchingCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the preference updates of the view model into a [DispatchingCollector].
 */
class CollectFlowSuspend(private val controller: WithdrawViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // collect suspends until the updates flow completes or the calling scope is cancelled.
        controller.preferences.store.updates.collect(
            DispatchingCollector(
                controller,
                3
            )
        )
    }
}
