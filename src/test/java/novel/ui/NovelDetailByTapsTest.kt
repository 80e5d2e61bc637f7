package novel.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.MainActivityTest
import testing.awaitText
import testing.awaitThat

/**
 * A novel's detail from the main screen by taps, in MainActivity against the stand-in server: its favourite label
 * follows the server (收藏, then 已收藏 once tapped), and its chapter that no one bought shows why it can't be read.
 * The favourite button takes its click as the semantics action: the main screen's bottom bar lies over it.
 */
@RunWith(RobolectricTestRunner::class)
class NovelDetailByTapsTest : MainActivityTest() {
    @Test
    fun theFavouriteLabelFollowsTheServerAndAnUnboughtChapterSaysWhy() {
        startPastTheAnnouncements()
        openFromTheSearch("小说", "Night", hasText("Night River"))

        compose.awaitText("The Second Crossing") // the detail, loaded
        compose.onNodeWithText("收藏").assertExists()
        assertTrue(compose.onAllNodesWithText("已收藏").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("收藏").performSemanticsAction(SemanticsActions.OnClick)
        compose.awaitText("已收藏")

        compose.onAllNodesWithText("The Toll")[0].performClick() // it costs coins
        compose.awaitThat("message") {
            compose.waitForIdle() // the reader's frames: its pages lay out, then its chapter loads
            ShadowToast.getTextOfLatestToast()?.contains("403") == true
        }
        assertEquals("retrofit2.HttpException: HTTP 403 Forbidden", ShadowToast.getTextOfLatestToast()) // the key refused
    }
}
