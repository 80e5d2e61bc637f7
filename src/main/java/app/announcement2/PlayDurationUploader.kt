/*
 * Sends the stored online duration to every domain provider, then zeroes the stored value so it is
 * not sent again.
 */
package app.announcement2

import app.settings2.dataStore
import androidx.datastore.preferences.core.edit
import app.wallet.TimeoutTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PlayDurationUploader(
    val settings: app.settings2.SettingsRepository,
    private val urls: List<domain.DomainProvider>
) {
    var lastOnlineTime: Long = 0
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val videoPlayDurations = mutableMapOf<String, Long>()

    var lastReportedValue: String = ""
    private val observer = TimeoutTimer(this)

    /**
     * Failures are logged, not thrown, so callers go on; cancellation is rethrown so that stopping
     * the coroutine still works.
     */
    suspend fun uploadPlayDurations() {
        try {
            var aliveTime = settings.appContext.dataStore.data.map { preferences ->
                preferences[app.settings2.SettingsRepository.onlineDuration] ?: 0L
            }.first()
            
            // A stored 0 or missing key means nothing to send; for example, 90000 is sent as the
            // text "90000".
            if (aliveTime > 0) {
                DurationTimers.log.info("上傳上次的在線時長：$aliveTime millis")
                var text = aliveTime.toString()
                urls.forEach { uploader ->
                    uploader.uploadAliveReport(text)
                }
                // Reached only after every provider call returns, so if any call throws, the
                // stored duration stays for a later call.
                settings.appContext.dataStore.edit { it[app.settings2.SettingsRepository.onlineDuration] = 0L }
            }
        } catch (cause: Throwable) {
            if (cause is kotlinx.coroutines.CancellationException) throw cause
            cause.printStackTrace()
            DurationTimers.log.severe("上傳在線時長失敗 (${cause.localizedMessage})")
        }
    }
}
