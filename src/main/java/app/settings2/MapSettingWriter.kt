/*
 * Serialises the given map to JSON with Gson and stores it under the playDurations preference key.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import com.google.gson.Gson

class MapSettingWriter(private val map: Map<*, *>) {

    suspend operator fun invoke(value: MutablePreferences) {
        value[SettingsRepository.playDurations] = Gson().toJson(map)
    }

}
