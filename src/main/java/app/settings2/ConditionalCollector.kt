package app.settings2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every Preferences snapshot to the dark reading mode flag, so unchanged values are emitted
 * again.
 */
class ConditionalCollector(
    val downstream: FlowCollector<Boolean>,
    val defaultValue: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset dark reading mode falls back to the default value
        val isCustomDarkMode = value[SettingsRepository.novelIsDarkReadingMode] ?: defaultValue
        downstream.emit(isCustomDarkMode)
    }
}
