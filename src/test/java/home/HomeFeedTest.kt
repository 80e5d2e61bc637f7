package home

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.launch.LaunchStage
import com.evtanex.nova.MainActivity
import effects.AppConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/** The home route (where an account change returns to): the home feed, the navigation's first channel tab. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: MainActivity? = null

    @After
    fun stopTheStartUp() = stopTheWorkOf(activity?.viewModel)

    @Test
    fun theHomeRouteShowsTheHomeChannelsSections() {
        offerTheServerAsHotline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { this.activity = it }
        idleUntil(60_000) { activity.viewModel.launchStage.value == LaunchStage.Done }
        compose.waitForIdle()
        koin.get<AppConfig>().navController().navigate(HomeRoute)
        val end = System.currentTimeMillis() + 60_000
        while (compose.onAllNodesWithText("Latest videos").fetchSemanticsNodes().isEmpty()) {
            assertTrue("no home feed", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }
}
