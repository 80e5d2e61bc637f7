/*
 * Renders LaunchScreen on its own in a bare ComponentActivity and checks that, once the start-up
 * reaches Done, the splash ad shows and the loading texts are gone. Unlike the other launch tests,
 * it builds its own fixtures: a stub server on a free port, the global Koin context, its own
 * hotline offer and its own polling wait. setUp fixes the Android ID and points the remote
 * repository's hdlineName at the server. tearDown cancels the view model's work, clears the
 * settings, stops Koin and then stops the server, in that order.
 */
package app.launch

import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.calreria.MainScreenActions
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
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testing.clearTheSettings

@RunWith(RobolectricTestRunner::class)
class LaunchScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 lets the system pick a free port, and trustIt is called right after the start, before
     * any request is made.
     */
    private val server = StubServer.start(0).also { StubServer.trustIt() }
    /**
     * The Koin context the application started; setUp, the view model lookup and the composition
     * all use this one instance.
     */
    private val koin = GlobalContext.get()
    /**
     * Held so tearDown can cancel the work of the view model the test created.
     */
    private var viewModel: LaunchViewModel? = null

    @Before
    fun setUp() {
        // A fixed Android ID gives the device the same identity on every run.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
    }

    // the speed test's candidate, beside the embedded hotlines, whose example hosts don't resolve here
    private fun offerTheServerAsHotline() = runBlocking {
        // The hotline is the server's own authority, marked as coming from an external source.
        val hotline = Hotline(server.authority(), DomainSource.External, Cloud("local", 1, 10))
        // Stored as a JSON list under the external hotlines key in the data store, where the
        // launch finds it beside the embedded lines.
        context.dataStore.edit { it[SettingsRepository.externalHotlinesCloud] = Gson().toJson(listOf(hotline)) }
    }

    private fun showTheLaunchScreen(): LaunchViewModel {
        // setup() drives the activity to the resumed state before the view model is taken from it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = activity.getViewModel<LaunchViewModel>().also { this.viewModel = it }
        // this test's Koin, not the one a composition of an earlier test remembered
        activity.setContent {
            KoinContext(koin) {
                // The showIdCard slot holds the launch indicator and the splash ad, whose actions
                // are tied to this view model.
                LaunchScreen(showIdCard = {
                    AppLaunchIndicator()
                    SplashAdvertisement(component = MainScreenActions(1, viewModel))
                })
            }
        }
        return viewModel
    }

    @After
    fun tearDown() {
        // Cancelling the scope's job and waiting until it completes keeps the view model's
        // coroutines from running on after Koin is stopped or into the next test.
        viewModel?.viewModelScope?.coroutineContext?.job?.let { job ->
            job.cancel()
            idleUntil { job.isCompleted }
        }
        clearTheSettings(context)
        stopKoin()
        server.stop()
    }

    /**
     * Polls done, draining the main looper and sleeping 20 ms between checks. After timeoutMs,
     * which defaults to 30000, the assertion fails and names the current launch stage in its
     * message.
     */
    private fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out at ${viewModel?.launchStage?.value}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theLaunchScreenShowsTheSplashAdAndItsCountdownAndLeavesTheLandingViewOnceTheStartUpIsDone() {
        offerTheServerAsHotline()
        val viewModel = showTheLaunchScreen()

        idleUntil { viewModel.launchStage.value == LaunchStage.Done }
        compose.waitForIdle()
        // The ad's label is matched as part of a longer text, and clicking it exercises the ad
        // before the final checks.
        compose.onNodeWithText("广告", substring = true).assertExists().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()

        assertEquals(LaunchStage.Done, viewModel.launchStage.value)
        // Neither loading text may remain once the stage is Done.
        compose.onNodeWithText("加载中").assertDoesNotExist()
        compose.onNodeWithText("冲刺加载中").assertDoesNotExist()
    }
}
