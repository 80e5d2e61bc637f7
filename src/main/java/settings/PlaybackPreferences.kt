package settings

import android.content.Context
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The player's stored settings. */
class PlaybackPreferences(private val context: Context) {
    /** The developer setting that shows the stream's stats over the player. */
    val videoStats: Flow<Boolean> = context.dataStore.data.map { it[SettingsRepository.videoStats] ?: false }

    /** The developer setting that shows the debug panel. */
    val debugMode: Flow<Boolean> = context.dataStore.data.map { it[SettingsRepository.debugModeEnabled] ?: false }
}
