/*
 * Adapts values on their way to a downstream collector, with the mode fixed at construction.
 * Because emit runs in the upstream's coroutine, the mode-0 delay also holds back the producer.
 */
package app.flow2

import app.settings2.SettingsRepository
import androidx.datastore.preferences.core.Preferences as PreferenceSnapshot
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 forwards each value and then waits; any other mode forwards the stored online duration.
class ThrottlingCollector(
    val downstream: FlowCollector<Any?>,
    val timeoutMillis: Long,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                downstream.emit(value)
                delay(timeoutMillis)
            }
            else -> {
                // The value must be a Preferences snapshot or the cast fails. If onlineDuration is
                // absent and timeoutMillis is 5000, then 5000 is emitted.
                val throttleTime: Long = (value as PreferenceSnapshot).get(SettingsRepository.onlineDuration) as Long?
                    ?: timeoutMillis
                downstream.emit(throttleTime)
            }
        }
    }
}
