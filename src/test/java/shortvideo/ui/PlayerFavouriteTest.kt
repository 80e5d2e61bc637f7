package shortvideo.ui

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Token
import effects.AppConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText
import testing.currentScreens

/** The short-video player's 添加到收藏 at the page's foot, reached by taps from the start: above the bottom bar, it takes its tap. */
@RunWith(RobolectricTestRunner::class)
class PlayerFavouriteTest : MainActivityTest() {
    @Test
    fun theFavouriteButtonAboveTheBottomBarFavouritesTheVideo() {
        startPastTheAnnouncements()
        openFromTheSearch("短视频", "Cat", hasTestTag("s2004")) // the results' covers are tagged with their ids
        compose.awaitText("添加到收藏")
        val player = koin.get<AppConfig>().navController().currentScreens<VideoViewModel>()
        idleUntil { Token("s2004") in player.videoStates.value } // the button acts once the video's favourite state is in
        compose.onNodeWithText("添加到收藏").performClick()
        idleUntil { "POST /api/v1/member_video/favorite" in server.requests }
    }
}
