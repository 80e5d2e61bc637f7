package settings

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import app.settings2.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Where the member stopped watching each video, in milliseconds; 0 when never stored. */
class HistoryPreferences(private val context: Context) {
    fun observePosition(videoId: String): Flow<Long> =
        context.dataStore.data.map { it[longPreferencesKey("video_position_$videoId")] ?: 0L }
}
