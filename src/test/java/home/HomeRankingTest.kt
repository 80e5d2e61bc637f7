package home

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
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
        compose.onAllNodes(hasScrollAction() and hasAnyDescendantText("Latest videos"))[0].performScrollToNode(hasText("Most viewed"))
        compose.awaitText("Most viewed")
        compose.onAllNodes(hasScrollAction() and hasAnyDescendantText("Latest videos"))[0].performScrollToNode(hasText("Comics"))
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Comics").fetchSemanticsNodes().isNotEmpty())
    }

    private fun hasAnyDescendantText(text: String) = androidx.compose.ui.test.hasAnyDescendant(hasText(text))
}
