package app.cms

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.video.LayoutMode
import com.evtanex.nova.VideoListActivity
import com.evtanex.nova.VideoListContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.MainActivityTest
import testing.awaitNodes
import testing.awaitText

/**
 * A Home section limited to one producer's free videos: the section lists only those (v1001 of the stand-in's
 * five), and its 查看更多 opens a video list of the same filters. Each cover is tagged with its video's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1000dp") // the channel's banners above its sections
class SectionFiltersFromHomeTest : MainActivityTest() {
    private fun othersShown() = listOf("v1002", "v1003", "v1004", "v1005").filter {
        compose.onAllNodesWithTag(it).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aSectionOfOneProducersFreeVideosListsOnlyThoseAndSoDoesItsSeeMore() {
        val main = startMainActivityAtHomeTab("Studios")
        compose.awaitNodes(hasTestTag("v1001"))
        assertEquals(emptyList<String>(), othersShown())

        compose.onNodeWithText("查看更多").performClick()
        // its content set under the test's Koin before it first composes (see MainActivityTest)
        val list = Robolectric.buildActivity(VideoListActivity::class.java, shadowOf(main).nextStartedActivity).create()
        try {
            list.get().setContent { KoinContext(koin) { list.get().VideoListContent(LayoutMode.Grid) } }
            list.start().resume().visible()
            compose.awaitNodes(hasTestTag("v1001"), 2) // the section's cover and the list's
            assertEquals(emptyList<String>(), othersShown())
        } finally {
            list.pause().stop().destroy()
        }
    }
}
