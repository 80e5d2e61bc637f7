/*
 * Opens Home, scrolls to the Short clips section and then to the clip tagged s2001, taps it, and
 * waits for the player's 添加到收藏 label. It then checks that the top back stack entry decodes as
 * PlayerRoute. Last, it waits until the player's view model holds the clip s2001.
 */
package home

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.toRoute
import app.shortvideo.navigation.PlayerRoute
import effects.AppConfig
import shortvideo.ui.VideoViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitNodes
import testing.awaitText
import testing.currentScreens

/** Home's short-video section (the ShortVideo template) draws its clips, and a tapped one opens the short-video player. */
@RunWith(RobolectricTestRunner::class)
class HomeShortVideoTest : MainActivityTest() {
    @Test
    fun aShortClipOnHomeOpensTheShortVideoPlayer() {
        startPastTheAnnouncements()
        compose.awaitText("Latest videos")
        scrollTheSectionsTo(hasText("Short clips"))
        // The section title being in view does not put its clips in view, so the clip's own tag is
        // scrolled to next.
        scrollTheSectionsTo(hasTestTag("s2001"))
        compose.awaitNodes(hasTestTag("s2001"))
        compose.onNodeWithTag("s2001").performScrollTo().performClick()
        compose.awaitText("添加到收藏")
        val navigator = koin.get<AppConfig>().navController()
        // toRoute throws if the entry's arguments don't fit PlayerRoute, so this call alone is the
        // check.
        navigator.currentBackStackEntry!!.toRoute<PlayerRoute>() // the short-video player's route
        val player = navigator.currentScreens<VideoViewModel>()
        // The clip list fills in asynchronously, so the check polls until it holds s2001 rather
        // than reading it once.
        idleUntil { player.videoList.value.any { it.id == "s2001" } }
    }
}
