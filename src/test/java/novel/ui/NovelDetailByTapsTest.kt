package novel.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.MainActivityTest
import testing.awaitText
import java.time.Duration

/**
 * A novel's detail from the main screen by taps, in MainActivity against the stand-in server: its favourite label
 * follows the server (收藏, then 已收藏 once tapped), and its chapter that no one bought shows why it can't be read.
 * The detail's and reader's buttons take their clicks as the semantics action: the main screen's bottom bar lies over
 * them (issue 32, point 7, another's).
 */
@RunWith(RobolectricTestRunner::class)
class NovelDetailByTapsTest : MainActivityTest() {
    @Test
    fun theFavouriteLabelFollowsTheServerAndAnUnboughtChapterSaysWhy() {
        startMainActivity()
        for (dismiss in listOf("OK", "Close", "我知道了")) { // the stand-in's announcements, one popup each
            compose.awaitText(dismiss)
            compose.onNodeWithText(dismiss).performClick()
        }
        compose.onNodeWithTag("search_entrance").performClick()
        compose.awaitText("小说")
        compose.onNodeWithText("小说").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Night")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.awaitText("Night River")
        compose.onNodeWithText("Night River").performClick()

        compose.awaitText("The Second Crossing") // the detail, loaded
        compose.onNodeWithText("收藏").assertExists()
        assertTrue(compose.onAllNodesWithText("已收藏").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("收藏").performSemanticsAction(SemanticsActions.OnClick)
        compose.awaitText("已收藏")

        compose.onAllNodesWithText("The Toll")[0].performClick() // it costs coins
        val end = System.currentTimeMillis() + 60_000
        while (ShadowToast.getTextOfLatestToast()?.contains("403") != true) {
            assertTrue("no message", System.currentTimeMillis() < end)
            compose.waitForIdle() // the reader's frames: its pages lay out, then its chapter loads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        assertEquals("retrofit2.HttpException: HTTP 403 Forbidden", ShadowToast.getTextOfLatestToast()) // the key refused
    }
}
