package app.flow

import android.os.Looper
import androidx.core.view.WindowCompat
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText

/** Discover's actor pane from the start: a region tab shows the region's actors, an actor opens her videos. */
@RunWith(RobolectricTestRunner::class)
class DiscoverActorPaneTest : MainActivityTest() {
    @Test
    fun aRegionTabShowsItsActorsAndAnActorOpensHerVideos() {
        val window = startMainActivity().get().window
        compose.onNodeWithText("Discover").performClick()
        compose.awaitText("演員")
        compose.onNodeWithTag("演員").performClick()
        compose.awaitText("Lin Yu") // the first region's, Japan
        // the tab row scrolls: a tab beyond the pane's edge (a fourth region's on this 320dp screen) has empty bounds and
        // a tap on it lands at 0,0 (the 廠商 category), so a tab is scrolled in before its tap, as a user swipes the row
        compose.onNodeWithText("Korea").performScrollTo().performClick()
        compose.awaitText("Wang Mei")
        compose.onNodeWithTag("Wang Mei").performClick()
        // her videos, the covers tagged with their ids
        val end = System.currentTimeMillis() + 60_000
        while (compose.onAllNodesWithTag("v1004").fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        compose.onNodeWithTag("v1004").assertExists()
        compose.onNodeWithTag("v1001").assertDoesNotExist()
        // over the light theme's results the status bar's icons are dark (TransparentSystemBars' darkStatusIcon)
        assertTrue(WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars)
    }
}
