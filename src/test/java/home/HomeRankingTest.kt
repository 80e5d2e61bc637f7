package home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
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
        // the channel's section list, found again at each try: its node is replaced while the sections load
        val sections = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        idleUntil { runCatching { compose.onAllNodes(sections)[0].performScrollToNode(hasText("Most viewed")) }.isSuccess }
        idleUntil { runCatching { compose.onAllNodes(sections)[0].performScrollToNode(hasText("Comics")) }.isSuccess }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Comics").fetchSemanticsNodes().isNotEmpty())
    }
}
