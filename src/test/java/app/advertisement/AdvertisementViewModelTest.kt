package app.advertisement

import android.os.Looper
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.launch.LaunchStage
import app.launch.LaunchViewModel
import app.model.Cloud
import app.model.DomainSource
import app.model.Hotline
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import app.settings2.dataStore
import com.google.gson.Gson
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdvertisementViewModelTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }
    private val koin = GlobalContext.get()
    private val viewModels = mutableListOf<androidx.lifecycle.ViewModel>()

    @Before
    fun setUp() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        runBlocking {
            val hotline = Hotline(server.authority(), DomainSource.External, Cloud("local", 1, 10))
            context.dataStore.edit { it[SettingsRepository.externalHotlinesCloud] = Gson().toJson(listOf(hotline)) }
        }
    }

    @After
    fun tearDown() {
        viewModels.forEach { vm ->
            val job = vm.viewModelScope.coroutineContext.job
            job.cancel()
            idleUntil { job.isCompleted }
        }
        runBlocking { context.dataStore.edit { it.clear() } }
        stopKoin()
        server.stop()
    }

    private fun idleUntil(timeoutMs: Long = 120_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theLaunchBringsTheSplashAdAndItsCountdownRunsOut() {
        val launch = koin.get<LaunchViewModel>().also { viewModels += it }
        val ads = koin.get<AdvertisementViewModel>().also { viewModels += it }

        idleUntil { launch.launchStage.value == LaunchStage.Done && ads.latestBanner.value != null }
        assertEquals("101", ads.latestBanner.value?.id)
        assertEquals(AdLoaded(5), ads.adState.value)

        val looper = shadowOf(Looper.getMainLooper())
        repeat(5) { looper.idleFor(Duration.ofSeconds(1)) }
        assertEquals(AdIdle, ads.adState.value)
    }
}
