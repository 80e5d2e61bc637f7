package novel.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.evtanex.nova.MainActivity
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText
import testing.awaitThat

/**
 * From the main screen to a chapter's text by taps, in MainActivity against the stand-in server: the search bar, its
 * novels, a novel's detail, one of its chapters, the reader.
 */
@RunWith(RobolectricTestRunner::class)
class NovelByTapsTest : MainActivityTest() {
    /** Like [awaitText], for a text that [part] is a part of. */
    private fun awaitTextWith(part: String) =
        compose.awaitThat("$part on the screen") { compose.onAllNodesWithText(part, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aNovelFoundFromTheMainScreenOpensAtTheTappedChapter() {
        startPastTheAnnouncements()
        openFromTheSearch("小说", "Night", hasText("Night River"))

        compose.awaitText("The Second Crossing") // the detail's chapters
        compose.onAllNodesWithText("The Ledger")[0].performClick()
        awaitTextWith("the ferryman counted the coins twice")
        assertEquals(
            "/novel/read?novel-id={novel-id}&chapter_id={chapter_id}&recover_last_read_position={recover_last_read_position}&return_previous_scroll_to_end={return_previous_scroll_to_end}",
            koin.get<AppConfig>().navController().currentDestination?.route,
        )
    }
}
