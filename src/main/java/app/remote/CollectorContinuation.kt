/*
 * Turns one speed measurement into a flow emission: each invoke runs measureSpeed for the held
 * hotline and config, then emits its single PingResult.
 */
package app.remote

import app.model.AuthConfig
import app.model.Hotline
import app.model.PingResult
import kotlinx.coroutines.flow.FlowCollector

class CollectorContinuation(
    private val accountService: AccountService,
    private val hotline: Hotline,
    private val authConfig: AuthConfig
) {
    suspend operator fun invoke(collection: FlowCollector<PingResult>) {
        // If measureSpeed throws, nothing is emitted and the exception reaches the collector.
        val result = accountService.measureSpeed(hotline, authConfig)
        collection.emit(result)
    }
}
