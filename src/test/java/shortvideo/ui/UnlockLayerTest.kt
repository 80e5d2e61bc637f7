package shortvideo.ui

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import effects.AppConfig
import member.MemberLevelRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** The short-video player's unlock layer on a VIP video, reached by taps from the start (an unpaid member). */
@RunWith(RobolectricTestRunner::class)
class UnlockLayerTest : MainActivityTest() {
    @Test
    fun aVipVideoIsWatchedBehindTheUpgradeButtonWhichOpensTheMemberLevelPage() {
        startPastTheAnnouncements()
        openFromTheSearch("短视频", "Rooftop", hasTestTag("s2003")) // the results' covers are tagged with their ids
        compose.awaitText("升級VIP觀看完整版")
        idleUntil { "POST /api/v1/member_video/watch_video" in server.requests } // its watch record
        idleUntil { "GET /preview/s2003/0.ts" in server.requests } // its preview's playlist served, a segment asked

        compose.onNodeWithText("升級VIP觀看完整版").performClick()
        compose.waitForIdle()
        assertEquals(MemberLevelRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
    }
}
