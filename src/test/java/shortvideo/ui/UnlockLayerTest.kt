package shortvideo.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import effects.AppConfig
import java.time.Duration
import member.MemberLevelRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText

/** The short-video player's unlock layer on a VIP video, reached by taps from the start (an unpaid member). */
@RunWith(RobolectricTestRunner::class)
class UnlockLayerTest : MainActivityTest() {
    @Test
    fun aVipVideoIsWatchedBehindTheUpgradeButtonWhichOpensTheMemberLevelPage() {
        startMainActivity()
        compose.openTheShortVideo("Rooftop", "s2003")
        compose.awaitText("升級VIP觀看完整版")
        idleUntil { "POST /api/v1/member_video/watch_video" in server.requests } // its watch record

        compose.onNodeWithText("升級VIP觀看完整版").performClick()
        compose.waitForIdle()
        assertEquals(MemberLevelRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
    }
}

/** From the main screen (its announcements dismissed) to the player of the short video [id] that the search bar's 短视频 tab finds by [keyword]. */
fun ComposeTestRule.openTheShortVideo(keyword: String, id: String) {
    for (dismiss in listOf("OK", "Close", "我知道了")) {
        awaitText(dismiss)
        onNodeWithText(dismiss).performClick()
    }
    onNodeWithTag("search_entrance").performClick()
    awaitText("短视频")
    onNodeWithText("短视频").performClick()
    onNode(hasSetTextAction()).performTextInput(keyword)
    onNode(hasSetTextAction()).performImeAction()
    val end = System.currentTimeMillis() + 60_000
    while (onAllNodesWithTag(id).fetchSemanticsNodes().isEmpty()) { // the results' covers are tagged with their ids
        assertTrue("no $id found", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(20)
    }
    onNodeWithTag(id).performClick()
}
