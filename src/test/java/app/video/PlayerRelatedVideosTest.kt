package app.video

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.evtanex.nova.VideoActivity
import com.evtanex.nova.VideoActivityContent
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
 * A video tapped on Home opens the player, whose related-videos row (相關視頻) draws the videos that share its tags
 * (issue 30): v1001 (tags t1, t2) has City lights (v1003), which its actor's row doesn't hold; each cover is tagged
 * with its video's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1000dp") // the channel's banners above its sections
class PlayerRelatedVideosTest : MainActivityTest() {
    @Test
    fun thePlayerOfAHomeVideoShowsItsRelatedVideos() {
        val main = startMainActivityAtHomeTab("Studios")
        compose.awaitNodes(hasTestTag("v1001"))
        compose.onNodeWithTag("v1001").performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals("v1001", started.getStringExtra("id"))

        // its content set under the test's Koin before it first composes (see MainActivityTest)
        val player = Robolectric.buildActivity(VideoActivity::class.java, started).create()
        try {
            player.get().setContent { KoinContext(koin) { player.get().VideoActivityContent() } }
            player.start().resume().visible()
            compose.awaitText("喜歡") // the player's buttons
            idleUntil { player.get().viewModel.relatedVideos.value.isNotEmpty() }
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("喜歡"))).performScrollToIndex(5) // the last of its rows
            compose.awaitNodes(hasTestTag("v1003"))
        } finally {
            // closed once its source is set, as PlayerActivityTest does
            idleUntil { player.get().viewModel.player.currentMediaItem != null }
            player.pause().stop().destroy()
        }
    }
}
