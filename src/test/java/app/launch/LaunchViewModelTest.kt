package app.launch

import android.os.Looper
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.announcement2.RouteRepository
import app.model.Cloud
import app.model.DomainSource
import app.model.Hotline
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import app.settings2.dataStore
import com.google.gson.Gson
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.ErrorState
import state.LoadSuccess
import base.ErrorEvent
import app.model.NetworkException
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LaunchViewModelTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @Before
    fun setUp() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
    }

    // the speed test's candidate, beside the embedded hotlines, whose example hosts don't resolve here
    private fun offerTheServerAsHotline() = runBlocking {
        val hotline = Hotline(server.authority(), DomainSource.External, Cloud("local", 1, 10))
        context.dataStore.edit { it[SettingsRepository.externalHotlinesCloud] = Gson().toJson(listOf(hotline)) }
    }

    private var viewModel: LaunchViewModel? = null

    @After
    fun tearDown() {
        // the view model's jobs end before the settings are cleared, so none writes into the next test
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
    fun theStartUpRunsToDoneWithTheCmsPagesAndTheChosenRoute() {
        offerTheServerAsHotline()
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }

        idleUntil { viewModel.launchStage.value == LaunchStage.Done }

        val pages = (viewModel.loadState.value as LoadSuccess<*>).data as List<*>
        assertEquals(listOf("首頁", "短視頻"), pages.map { (it as app.cms.model.CMSPublishResult).name })
        assertEquals(server.authority(), koin.get<RouteRepository>().routeStateView.value?.name)
        assertTrue(viewModel.launchCompletedAt > 0)
    }

    @Test
    fun withoutARouteTheStartUpStopsWithItsErrorAndOffersTheRelaunch() {
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }

        idleUntil { viewModel.loadState.value is ErrorState }

        assertEquals(LaunchStage.ReadCMS, viewModel.launchStage.value)
        val event = viewModel.event.value as ErrorEvent
        assertTrue(event.error is NetworkException)
        assertNotNull(event.retry)
    }
}
