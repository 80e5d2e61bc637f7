package app.advertisement

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.navigation.toRoute
import effects.AppConfig
import game.navigation.GamePlayRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText

/**
 * The Home channel's ad carousel in MainActivity: each banner shows its picture (the stand-in's file, downloaded by the
 * ad store) and a tap opens it: an outside link in the browser, a page of the CMS navigation (Discover), a game.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelBannersTest : MainActivityTest() {
    private val carousel = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)

    // A banner, a page of the carousel, is drawn (and takes taps) once its picture is there; it has no text of its own.
    private val banner = hasClickAction() and hasParent(carousel) and
        SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }

    private fun tapTheBanner(page: Int) {
        compose.onNode(carousel and hasAnyChild(banner)).performScrollToIndex(page)
        idleUntil { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(banner)[0].performClick()
        compose.waitForIdle()
    }

    @Test
    fun theChannelBannersShowTheirPicturesAndOpenAnOutsideLinkACmsPageAndAGame() {
        startMainActivity()
        val navigator = koin.get<AppConfig>()
        compose.awaitText("Latest videos")
        idleUntil(60_000) { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(server.requests.contains("GET /ads/channel/102.png"))

        tapTheBanner(0)
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://${server.authority()}/ad/102", opened.dataString)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) // the handler holds the application context

        tapTheBanner(1)
        assertEquals("/discover", navigator.navController().currentDestination?.route)
        compose.onAllNodesWithText("Home")[0].performClick()
        compose.awaitText("Latest videos")

        tapTheBanner(2)
        assertEquals(GamePlayRoute("1001", "ky", 1, 1), navigator.navController().currentBackStackEntry?.toRoute<GamePlayRoute>())
    }
}
