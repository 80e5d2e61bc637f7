package app.launch

import android.os.Looper
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.model.Cloud
import app.model.DomainSource
import app.model.Hotline
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import app.settings2.dataStore
import com.google.gson.Gson
import domain.ConfigProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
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

@RunWith(RobolectricTestRunner::class)
class CdnHealthCheckTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }
    private val koin = GlobalContext.get()
    private var viewModel: LaunchViewModel? = null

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
        viewModel?.viewModelScope?.coroutineContext?.job?.let { job ->
            job.cancel()
            idleUntil { job.isCompleted }
        }
        runBlocking { context.dataStore.edit { it.clear() } }
        stopKoin()
        server.stop()
    }

    private fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theResumeCheckPicksThePreviewCdnFromTheServersDomains() {
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }
        idleUntil { viewModel.launchStage.value == LaunchStage.Done }

        val errors = mutableListOf<Throwable>()
        val check = viewModel.viewModelScope.launch { PerformHealthCheck(viewModel, { errors += it }, null).invoke(this) }
        idleUntil { check.isCompleted }

        val preview = runBlocking { koin.get<ConfigProvider>().previewDomain.first() }
        assertEquals(server.authority(), preview?.value)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun theCheckIsSkippedWhenTheSettingTurnsItOff() {
        runBlocking { context.dataStore.edit { it[androidx.datastore.preferences.core.booleanPreferencesKey("enable_preview_cdn_health_check")] = false } }
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }
        idleUntil { viewModel.launchStage.value == LaunchStage.Done }

        val check = viewModel.viewModelScope.launch { PerformHealthCheck(viewModel, {}, null).invoke(this) }
        idleUntil { check.isCompleted }

        assertEquals("", runBlocking { koin.get<ConfigProvider>().previewDomain.first() }?.value)
    }
}
