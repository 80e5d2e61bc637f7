package com.evtanex.nova

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.launch.LaunchStage
import effects.AppConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import account.ui.MyVideosListsTest.Companion.COVER
import testing.MainActivityTest
import testing.awaitText

/**
 * The start: MainActivity as Android starts it (the Application first) against the stand-in server, which the app's
 * own hotline setting points at. It leaves the launch screen for the first tab, and each bottom-bar tab opens its
 * screen. The README's start command runs it: it prints the texts on the screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest : MainActivityTest() {
    private fun route() = koin.get<AppConfig>().navController().currentDestination?.route

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }


    @Test
    fun theAppLeavesTheLaunchScreenForTheFirstTabAndEachTabOpensItsScreen() {
        offerTheServerAsHotline()
        val activity = launchMainActivity().get()
        idleUntil(60_000) { activity.viewModel.launchStage.value == LaunchStage.Done }
        compose.awaitText("稍後再說") // the update reminder of the stand-in's optional update, put off
        compose.onNodeWithText("稍後再說").performClick()
        compose.waitForIdle()
        assertEquals("/cms/nav-home", route())
        compose.onNodeWithText("Hidden").assertDoesNotExist() // the server's entry of status 0

        // each tab opens its route and its screen shows (home is the start)
        listOf(
            Triple("Discover", "/discover", "演員"), Triple("Game", "/game", "存款"), Triple("Apps", "/app-center", "應用中心"),
            Triple("My", "/account", "會員等級"), Triple("Home", "/cms/nav-home", null),
        ).forEach { (tab, route, shown) ->
            compose.onNodeWithText(tab).performClick()
            compose.waitForIdle()
            assertEquals(route, route())
            if (shown != null) compose.awaitText(shown)
        }
        // a link that doesn't come from the bar (a banner's, to the game lobby) moves the highlight too
        koin.get<AppConfig>().navigate("/game")
        compose.waitForIdle()
        compose.onNode(isSelected() and hasText("Game")).assertExists()
        idleUntil { theScreenShows(COVER) } // the lobby's pictures

        // the window and the popups over it
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        println(roots.fetchSemanticsNodes().flatMap { it.texts() }.joinToString("\n"))
        val window = activity.window.decorView
        val png = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        File("target/start.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
