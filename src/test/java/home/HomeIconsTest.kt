package home

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import account.ui.MyVideosListsTest.Companion.COVER
import testing.MainActivityTest
import testing.awaitNodes
import testing.awaitText

/**
 * Home's Comics and Novels icons (jump_type 5) open the navigation pages they name (the bottom bar's Comic and Novel),
 * each listing its comics or novels with their covers drawn, and a tapped one opens its detail. An icon shows the first
 * five letters of its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn into a bitmap
@Config(qualifiers = "w320dp-h1000dp") // the channel's banners above its icons
class HomeIconsTest : MainActivityTest() {
    // not the tab of the same name
    private fun icon(label: String) =
        hasText(label) and hasClickAction() and !SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Test
    fun theComicsAndNovelsIconsOpenTheirListsWhoseItemsOpenTheirDetails() {
        val main = startMainActivityAtHomeTab("Featured")
        compose.awaitNodes(icon("Comic"))
        compose.onAllNodes(icon("Comic"))[0].performClick()
        compose.awaitText("Comic shelf")
        compose.awaitText("午後茶館")
        idleUntil { theScreenShows(COVER) } // the comics' covers
        compose.onAllNodesWithText("午後茶館")[0].performClick()
        compose.awaitText("第2話") // its detail's chapters
        main.onBackPressedDispatcher.onBackPressed()
        compose.awaitText("Comic shelf")

        main.onBackPressedDispatcher.onBackPressed() // the icon's page lies over Home
        compose.awaitNodes(icon("Novel"))
        compose.onAllNodes(icon("Novel"))[0].performClick()
        compose.awaitText("Novel shelf")
        compose.awaitText("Night River")
        idleUntil { theScreenShows(COVER) } // the novels' covers
        compose.onAllNodesWithText("Night River")[0].performClick()
        compose.awaitText("The Second Crossing") // its detail
    }
}
