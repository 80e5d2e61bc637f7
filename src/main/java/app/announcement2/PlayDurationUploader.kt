package app.announcement2

import app.settings2.DataStoreProvider
import app.wallet.TimeoutTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PlayDurationUploader(
    val settings: app.settings2.SettingsRepository,
    private val urls: ArrayList<AliveReportUploader>
) {
    private var lastOnlineTime: Long = 0
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val videoPlayDurations = mutableMapOf<String, Long>()

    private var lastReportedValue: String = ""
    private val observer = TimeoutTimer(this)

    suspend fun uploadPlayDurations() {
        try {
            var aliveTime = DataStoreProvider.getDataStore2(settings.appContext).data.map { preferences ->
                preferences[Configuration.LastAliveTime] ?: 0L
            }.first()
            
            // Zero means nothing is stored; only a positive time is sent, to every uploader in
            // order.
            if (aliveTime > 0) {
                MainViewModel.logger.info("上傳上次的在線時長：$aliveTime millis")
                var text = aliveTime.toString()
                urls.forEach { uploader ->
                    uploader.uploadAliveReport(text)
                }
                // Reached only after every upload returns; if one throws, this is skipped and the
                // stored value remains.
                app.asn12.ActionRunner.run(app.settings2.DataStoreProvider.getDataStore2(settings.appContext), app.settings2.LongSettingWriter())
            }
        } catch (cause: Throwable) {
            // Failures are logged and swallowed, so callers never see them.
            cause.printStackTrace()
            MainViewModel.logger.severe("上傳在線時長失敗 (${cause.localizedMessage})")
        }
    }
}
