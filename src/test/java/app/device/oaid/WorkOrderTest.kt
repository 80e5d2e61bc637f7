package app.device.oaid

import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import app.settings2.dataStore
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WorkOrderTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @After
    fun tearDown() {
        runBlocking { context.dataStore.edit { it.clear() } }
        stopKoin()
        server.stop()
    }

    @Test
    fun aChangedOaidIsReportedOnceAsAWorkOrder(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val settings = koin.get<SettingsRepository>()
        settings.saveDeviceId("11112222333344445555666677778888") // stored before the OAID changed
        assertFalse(settings.isOaidModificationReported())

        koin.get<ApiClient>().getAccessToken() // the device signs in and compares its OAID

        assertTrue(settings.isOaidModificationReported())
    }
}
