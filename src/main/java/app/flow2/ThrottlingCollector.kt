package app.flow2

import app.settings2.SettingsRepository
import store.PreferenceSnapshot
import concurrency.CoroutineLauncher
import flow.FlowCollector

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
                // The delay comes after the emit, so each value reaches downstream at once and the
                // next one waits at least timeoutMillis.
                CoroutineLauncher.delay(timeoutMillis)
            }
            else -> {
                // With no stored online duration, timeoutMillis is emitted instead.
                val throttleTime: Long = (value as PreferenceSnapshot).get(SettingsRepository.onlineDuration) as Long?
                    ?: timeoutMillis
                downstream.emit(throttleTime)
            }
        }
    }
}
