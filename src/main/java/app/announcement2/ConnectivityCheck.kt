package app.announcement2

import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads the current value of [SettingsRepository.diagnosticsEnabledFlow] (the debug-mode flag).
 */
internal class ConnectivityCheck(
    private val source: SettingsRepository,
) {
    /** Returns the current flag, defaulting to false when unavailable. */
    suspend fun check(): Boolean = source.diagnosticsEnabledFlow.firstOrNull() ?: false
}
