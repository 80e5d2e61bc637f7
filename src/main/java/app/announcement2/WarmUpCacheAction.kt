/*
 * Clears the warm-up parameters by writing WarmUpParams(null) into the preferences of the
 * SettingsRepository context obtained through powerMock.
 */
package app.announcement2

import di.powerMock
import app.settings2.SettingsRepository
import app.settings2.WarmUpParams
import settings.getDataStore2
import util.updatePreferences

class WarmUpCacheAction {
    suspend fun run() {
        val ctxProvider = powerMock(SettingsRepository::class.java).value
        ctxProvider.context.getDataStore2().updatePreferences(WarmUpParams(null))
    }
}
