/*
 * Registers the device token currently typed into state, then reloads categories and
 * advertisements and restarts the app.
 */
package app.develop.ui

import android.content.Context
import app.auth.restartApp

internal class SubmitInputTask(
    private val host: AdvertisementBenchmarkViewModel,
    private val context: Context,
    private val state: androidx.compose.runtime.MutableState<String>
) {
    suspend fun run() {
        state.value
            .let { deviceToken -> host.configRepository.tokenManager.registerDevice(deviceToken) }
            .also {
                host.loadAllCategories()
                host.refreshAdvertisements()
                context.restartApp()
            }
    }
}
