package app.device.oaid

import android.provider.Settings
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class WorkOrderTest : StandIn(aimed = false) {
    @Test
    fun aChangedOaidIsReportedOnceAsAWorkOrder(): Unit = runBlocking {
        // A fixed Android ID, set before any service reads it, so sign-in has an id to compare
        // with the one saved below.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val settings = koin.get<SettingsRepository>()
        settings.saveDeviceId("11112222333344445555666677778888") // stored before the OAID changed
        // The flag starts unset, so its true value after sign-in can only come from that sign-in.
        assertFalse(settings.isOaidModificationReported())

        koin.get<ApiClient>().getAccessToken() // the device signs in and compares its OAID

        assertTrue(settings.isOaidModificationReported())
    }
}
