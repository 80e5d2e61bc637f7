package app.video

import androidx.compose.ui.test.hasTestTag
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest

/**
 * A VIP member's VIP video, opened from the search, plays in full: the stand-in hands the member its key, and the player
 * asks the full stream's segments. An unpaid member gets the preview (PlayerViewModelTest).
 */
@RunWith(RobolectricTestRunner::class)
class VipFullVideoTest : MainActivityTest() {
    @Test
    fun aVipMembersVipVideoPlaysInFull() {
        server.makeEveryoneVip()
        startPastTheAnnouncements()
        openFromTheSearch("长视频", "City", hasTestTag("v1003")) // City lights, VIP only
        inThePlayerItStarted {
            idleUntil { "GET /video/v1003/0.ts" in server.requests } // asked once its key came
        }
    }
}
