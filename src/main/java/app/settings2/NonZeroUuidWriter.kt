/*
 * Stores the device id in preferences unless it is the all-zero UUID string.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences

class NonZeroUuidWriter(private val id: String) {

    suspend operator fun invoke(value: MutablePreferences) {
        if (id != "00000000-0000-0000-0000-000000000000") {
            // In that case the key is left untouched, so any device id already stored stays as it
            // was.
            value[SettingsRepository.deviceId] = id
        }
    }

}
