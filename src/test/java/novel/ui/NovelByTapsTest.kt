package novel.ui

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.evtanex.nova.MainActivity
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText
import java.time.Duration

/**
 * From the main screen to a chapter's text by taps, in MainActivity against the stand-in server: the search bar, its
 * novels, a novel's detail, one of its chapters, the reader.
 */
@RunWith(RobolectricTestRunner::class)
class NovelByTapsTest : MainActivityTest() {
    /** Like [awaitText], for a text that [part] is a part of. */
    private fun awaitTextWith(part: String) {
        val end = System.currentTimeMillis() + 60_000
        while (compose.onAllNodesWithText(part, substring = true).fetchSemanticsNodes().isEmpty()) {
            assertTrue("no $part on the screen", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    @Test
    fun aNovelFoundFromTheMainScreenOpensAtTheTappedChapter() {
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

        compose.awaitText("The Second Crossing") // the detail's chapters
        compose.onAllNodesWithText("The Ledger")[0].performClick()
        awaitTextWith("the ferryman counted the coins twice")
        assertEquals(
            "/novel/read?novel-id={novel-id}&chapter_id={chapter_id}&recover_last_read_position={recover_last_read_position}&return_previous_scroll_to_end={return_previous_scroll_to_end}",
            koin.get<AppConfig>().navController().currentDestination?.route,
        )
    }
}
