/*
 * Shows the navigation graph, whose start here is the flying-heart test screen, and checks that a
 * double tap at the background's centre adds exactly one heart node where there was none before.
 */
package shortvideo.ui

import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GraphTest
import testing.awaitText

@RunWith(RobolectricTestRunner::class)
class FlyingHeartScreenTest : GraphTest() {
    /** On /test-flying-heart (the graph's start here) a double tap on the test background draws a flying heart. */
    @Test
    fun aDoubleTapDrawsAFlyingHeart() {
        showTheGraph()
        compose.awaitText("測試底圖")
        assertEquals(0, compose.onAllNodesWithTag("flying heart").fetchSemanticsNodes().size)
        compose.onNodeWithText("測試底圖").performTouchInput { doubleClick(center) }
        // Lets the tap's recomposition settle before the heart nodes are counted.
        compose.waitForIdle()
        assertEquals(1, compose.onAllNodesWithTag("flying heart").fetchSemanticsNodes().size)
    }
}
