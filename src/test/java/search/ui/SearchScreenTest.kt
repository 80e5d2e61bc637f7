package search.ui

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import app.comic.navigation.navigateToSearch
import app.filter.ui.ScreenLambda
import com.evtanex.nova.VideoListActivity
import com.evtanex.nova.core.ui.model.Query
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.GraphTest

/** The search screen, opened through the app's navigation graph the way the search bar opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : GraphTest() {
    /** The graph (ScreenLambda kind 3, no CMS tabs) from a plain page, held by the app's navigator; then the search bar's navigation. */
    private fun openSearch() {
        compose.mainClock.autoAdvance = false
        showTheGraph()
        compose.runOnUiThread { koin.get<AppConfig>().navigateToSearch() }
        awaitText("搜寻纪录")
    }

    private fun search(keyword: String) {
        compose.onNode(hasSetTextAction()).performTextInput(keyword)
        compose.onNode(hasSetTextAction()).performImeAction()
    }

    /** Runs the main looper and the frames until [count] nodes show [text]. */
    private fun awaitText(text: String, count: Int = 1) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeByFrame()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().size >= count
    }

    /** Runs the main looper and the frames until a node is tagged [tag]. */
    private fun awaitTag(tag: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeByFrame()
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aKeywordFindsItsVideosAndBackShowsItInTheHistory() {
        openSearch()
        search("harbour")
        // the grid's covers are tagged with their videos' ids (the covers show no titles)
        awaitTag("v1001")
        compose.onNodeWithTag("v1002").assertDoesNotExist()
        // back leaves the results for the history, which holds the keyword now (beside the field's text)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        awaitText("harbour", count = 2)
        compose.onNodeWithTag("v1001").assertDoesNotExist()
    }

    @Test
    fun aKeywordOfOneCharacterIsToldToBeTooShortAndFindsNothing() {
        openSearch()
        search("h")
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeByFrame()
            ShadowToast.getTextOfLatestToast() != null
        }
        assertEquals("请输入至少两个字的关键字", ShadowToast.getTextOfLatestToast())
        // "h" is in three titles (Harbour at dawn among them), yet no page of results loads
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); compose.mainClock.advanceTimeByFrame(); Thread.sleep(10) }
        compose.onNodeWithTag("v1001").assertDoesNotExist()
        // nor is it kept: back to the history, "h" is the field's text alone
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        awaitText("搜寻纪录")
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); compose.mainClock.advanceTimeByFrame(); Thread.sleep(10) }
        assertEquals(1, compose.onAllNodesWithText("h").fetchSemanticsNodes().size)
    }

    @Test
    fun theShortVideoTabShowsEveryMatchingShortVideo() {
        openSearch()
        search("oo") // Street food tour and Rooftop dance
        compose.onNodeWithText("短视频").performClick()
        awaitTag("s2002")
        // a portrait cover fills the narrow test screen's one column: the second lies below it
        compose.onNodeWithTag("s2002").performTouchInput { swipeUp() }
        awaitTag("s2003")
    }

    @Test
    fun theHistoryPageShowsThePromotedTagsAndATapOpensTheTagsVideoList() {
        openSearch()
        // the hot keywords: the promoted tags of GET video/tag, their tiles tagged with their names
        awaitTag("Calm")
        awaitText("推荐搜索")
        compose.onNodeWithTag("Morning").assertDoesNotExist()
        compose.onNodeWithTag("Calm").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the long-video tab opens the tag's video list, titled with the tag and querying its id
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(VideoListActivity::class.java.name, started.component?.className)
        assertEquals("Calm", started.getStringExtra("t"))
        assertEquals(listOf("t1"), (started.extras?.get("q") as Query).tagIds)
    }
}
