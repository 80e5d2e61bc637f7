package app.develop.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.restartApp
import app.settings2.SettingsRepository
import domain.ApiClient

/**
 * The device id override: the stored device id, and a new one that the next sign-in (POST member/device)
 * sends once the app has restarted.
 */
class DeviceIdViewModel(
    private val settings: SettingsRepository,
    private val apiClient: ApiClient,
) : ViewModel() {
    suspend fun loadDeviceId(): String = settings.getDeviceId() ?: ""

    suspend fun updateDeviceId(context: Context, deviceId: String) {
        apiClient.registerDevice(deviceId)
        context.restartApp()
    }
}
