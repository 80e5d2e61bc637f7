/*
 * Starts past the announcements and swipes Home's vertical section list down to its last section.
 * It then clicks the last 查看更多 there and waits for the comic list's item 星海旅人. Finally it checks
 * that the navigation controller's current route is the comic list.
 */
package home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performSemanticsAction
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** Home's comic section offers 查看更多 (the stand-in's show_more_isvisible), which opens the comic list. */
@RunWith(RobolectricTestRunner::class)
class HomeSeeMoreTest : MainActivityTest() {
    @Test
    fun theComicSectionsSeeMoreOpensTheComicList() {
        startPastTheAnnouncements()
        compose.awaitText("Latest videos")
        // The matcher asks for a node that can scroll to an index and also has a vertical scroll
        // range; onNode fails if no node or more than one node matches.
        val sections = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        repeat(15) { sections.performTouchInput { swipeUp() } } // to the last section, Comics
        compose.awaitText("查看更多")
        val seeMore = compose.onAllNodesWithText("查看更多")
        // The last node with 查看更多 is the one nearest the list's end, in the Comics section; the
        // click goes through the semantics action, not a touch.
        seeMore[seeMore.fetchSemanticsNodes().size - 1].performSemanticsAction(SemanticsActions.OnClick)
        compose.awaitText("星海旅人")
        // substringBefore('?') drops any query arguments, so only the path is compared; a null
        // destination or route fails the assertion.
        assertEquals("/comic/list", koin.get<AppConfig>().navController().currentDestination?.route?.substringBefore('?'))
    }
}
