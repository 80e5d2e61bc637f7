/*
 * Launches the main activity, waits for Latest videos, scrolls Home's sections first to Most
 * viewed and then to Comics, and passes if a Comics node exists once everything is idle.
 */
package home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** Home scrolled to its end draws its ranking sections' medals (placeholders that painterResource takes). */
@RunWith(RobolectricTestRunner::class)
class HomeRankingTest : MainActivityTest() {
    @Test
    fun homeScrolledToItsEndDrawsTheRanking() {
        startMainActivity()
        compose.awaitText("Latest videos")
        scrollTheSectionsTo(hasText("Most viewed"))
        scrollTheSectionsTo(hasText("Comics"))
        // Lets layout and drawing after the last scroll settle, so the check reads the final frame
        // rather than one mid-scroll.
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Comics").fetchSemanticsNodes().isNotEmpty())
    }
}
