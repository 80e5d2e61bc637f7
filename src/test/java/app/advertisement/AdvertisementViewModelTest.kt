/*
 * Runs LaunchViewModel and AdvertisementViewModel together, with the server offered as hotline
 * before each test. After the launch reaches Done and a banner arrives, the banner id must be 101
 * and the state AdLoaded(5). Moving the main looper on five seconds must then return AdIdle. Each
 * view model created is tracked so teardown can cancel its scope and wait for it.
 */
package app.advertisement

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.launch.LaunchStage
import app.launch.LaunchViewModel
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class AdvertisementViewModelTest : StandIn() {
    private val viewModels = mutableListOf<androidx.lifecycle.ViewModel>()

    @Before
    fun setUp() {
        offerTheServerAsHotline()
    }

    @After
    fun tearDown() {
        viewModels.forEach { vm ->
            val job = vm.viewModelScope.coroutineContext.job
            job.cancel()
            // Waiting up to 120 seconds for the job to complete keeps its coroutines from running
            // on into the next test.
            idleUntil(120_000) { job.isCompleted }
        }
    }

    @Test
    fun theLaunchBringsTheSplashAdAndItsCountdownRunsOut() {
        val launch = koin.get<LaunchViewModel>().also { viewModels += it }
        val ads = koin.get<AdvertisementViewModel>().also { viewModels += it }

        idleUntil(120_000) { launch.launchStage.value == LaunchStage.Done && ads.latestBanner.value != null }
        assertEquals("101", ads.latestBanner.value?.id)
        assertEquals(AdLoaded(5), ads.adState.value)

        val looper = shadowOf(Looper.getMainLooper())
        // Five one-second steps on the main looper match the five-second countdown in AdLoaded(5),
        // after which the state must be AdIdle.
        repeat(5) { looper.idleFor(Duration.ofSeconds(1)) }
        assertEquals(AdIdle, ads.adState.value)
    }
}
