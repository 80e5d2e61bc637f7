package app.video

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.MainActivityTest
import testing.awaitNodes
import testing.awaitText

/**
 * A video tapped on Home opens the player, whose related-videos row (相關視頻) draws the videos that share its tags:
 * v1001 (tags t1, t2) has City lights (v1003), which its actor's row doesn't hold; each cover is tagged
 * with its video's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1000dp") // the channel's banners above its sections
class PlayerRelatedVideosTest : MainActivityTest() {
    @Test
    fun thePlayerOfAHomeVideoShowsItsRelatedVideos() {
        startMainActivityAtHomeTab("Studios")
        compose.awaitNodes(hasTestTag("v1001"))
        compose.onNodeWithTag("v1001").performClick()
        inThePlayerItStarted { player ->
            assertEquals("v1001", player.intent.getStringExtra("id"))
            compose.awaitText("喜歡") // the player's buttons
            idleUntil { player.viewModel.relatedVideos.value.isNotEmpty() }
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("喜歡"))).performScrollToIndex(5) // the last of its rows
            compose.awaitNodes(hasTestTag("v1003"))
        }
    }
}
