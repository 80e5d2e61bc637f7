/*
 * Logs the uploader's per-video play durations and writes them to DataStore in one edit.
 */
package app.announcement2

import androidx.datastore.preferences.core.edit
import app.settings2.dataStore

class SaveVideoDurationsJob(
    private val uploader: PlayDurationUploader
) {
    suspend fun run() {
        DurationTimers.log.info("Saving video play durations: ${uploader.videoPlayDurations}")
        
        // Save to datastore
        val settings = uploader.settings
        // The same map the uploader holds is given to MapSettingWriter, which applies it to the
        // preferences.
        uploader.videoPlayDurations.let { durations ->
            settings.appContext.dataStore.edit { app.settings2.MapSettingWriter(durations)(it) }
        }
    }
}
