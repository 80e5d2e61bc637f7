package novel.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText
import testing.awaitThat

/**
 * A novel's tag, tapped on its detail (reached from the main screen by taps), opens the novel list of that tag, whose
 * novels open their details (the list handed the novel itself where the route takes its id). The tag
 * takes its click as the semantics action: the main screen's bottom bar may lie over it.
 */
@RunWith(RobolectricTestRunner::class)
class NovelTagListTest : MainActivityTest() {
    @Test
    fun aNovelsTagOpensTheListOfThatTag() {
        startPastTheAnnouncements()
        openFromTheSearch("小说", "Night", hasText("Night River"))

        compose.awaitText("ghost") // the detail's tag row
        compose.onNodeWithText("ghost").performSemanticsAction(SemanticsActions.OnClick)
        compose.awaitThat("novel list") { koin.get<AppConfig>().navController().currentDestination?.route?.startsWith("/novel/list") == true }
        compose.awaitText("The Last Lantern") // the other novel of that tag
        compose.onAllNodesWithText("Night River")[0].assertExists()
        assertTrue(compose.onAllNodesWithText("Copper Garden").fetchSemanticsNodes().isEmpty())
        val arguments = koin.get<AppConfig>().navController().currentBackStackEntry!!.arguments!!
        assertEquals("ghost" to null, arguments.getString("tagIds") to arguments.getString("categoryIds"))

        compose.onAllNodesWithText("The Last Lantern")[0].performClick() // a novel of the list opens its detail
        compose.awaitText("Wick") // its chapter
    }
}
