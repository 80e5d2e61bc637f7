/*
 * Runs the whole MainActivity through the Game tab and taps two lobby games in turn. The first tap
 * must end in the server's maintenance refusal, shown as a toast, after which the test navigates
 * up. The second tap must load the game's address into a WebView and leave the navigation on
 * GamePlayRoute. webView finds that WebView by searching the window's view tree from the decor
 * view down.
 */
package app.wallet

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import effects.AppConfig
import game.navigation.GamePlayRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import account.ui.MyVideosListsTest.Companion.COVER
import org.robolectric.shadows.ShadowToast
import testing.MainActivityTest
import testing.awaitText

/**
 * The lobby's games from the Game tab, their pictures drawn: one under maintenance shows the server's refusal, another
 * opens and loads its page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn into a bitmap
@Config(qualifiers = "w400dp-h1000dp")
class LobbyGameTapTest : MainActivityTest() {
    /**
     * This is a depth-first search. A view that is a WebView is returned as it is; a ViewGroup
     * yields the first WebView found among its children in order; a plain leaf view gives null.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun aTappedGameOpensItsPageAndOneUnderMaintenanceShowsTheServersMessage() {
        val activity = startMainActivity().get()
        compose.onNodeWithText("Game").performClick()
        compose.awaitText("Dragon Tiger")
        idleUntil { theScreenShows(COVER) } // the games' pictures

        compose.onNodeWithText("Dragon Tiger").performClick()
        idleUntil { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("(4301) the game is under maintenance", ShadowToast.getTextOfLatestToast())
        // navigateUp works on the navigation controller, so it runs on the UI thread; the test
        // then waits for the lobby's games to show again before the second tap.
        compose.runOnUiThread { koin.get<AppConfig>().navigateUp() }
        compose.awaitText("Lucky Slots")

        compose.onNodeWithText("Lucky Slots").performClick()
        idleUntil { compose.waitForIdle(); webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://${server.authority()}/game-play/ky/1001", shadowOf(webView(activity.window.decorView)).lastLoadedUrl)
        // A typed destination's route starts with the class's qualified name, so cutting at the
        // first '/' drops the route's arguments before the comparison.
        assertEquals(GamePlayRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route?.substringBefore('/'))
    }
}
