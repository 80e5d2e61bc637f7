/*
 * Copies an AdvertisementFileCache into DataStore preferences, writing its file path, link and
 * duration into three separate keys.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import app.model.AdvertisementFileCache
import kotlin.time.DurationUnit

class CacheConfigWriter(private val config: AdvertisementFileCache) {

    suspend operator fun invoke(value: MutablePreferences) {
        value[SettingsRepository.advFileCacheFilePath] = config.file.path
        value[SettingsRepository.advFileCacheLink] = config.link
        // The duration is stored as whole seconds, with any fraction dropped, so 90.5 seconds is
        // stored as 90.
        value[SettingsRepository.advFileCacheDuration] =
            config.duration.toLong(DurationUnit.SECONDS)
    }

}
