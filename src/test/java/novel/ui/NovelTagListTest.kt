package novel.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText
import java.time.Duration

/**
 * A novel's tag, tapped on its detail (reached from the main screen by taps), opens the novel list of that tag. The tag
 * takes its click as the semantics action: the main screen's bottom bar may lie over it (issue 32, point 7, another's).
 */
@RunWith(RobolectricTestRunner::class)
class NovelTagListTest : MainActivityTest() {
    @Test
    fun aNovelsTagOpensTheListOfThatTag() {
        startMainActivity()
        for (dismiss in listOf("OK", "Close", "我知道了")) { // the stand-in's announcements, one popup each
            compose.awaitText(dismiss)
            compose.onNodeWithText(dismiss).performClick()
        }
        compose.onNodeWithTag("search_entrance").performClick()
        compose.awaitText("小说")
        compose.onNodeWithText("小说").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Night")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.awaitText("Night River")
        compose.onNodeWithText("Night River").performClick()

        compose.awaitText("ghost") // the detail's tag row
        compose.onNodeWithText("ghost").performSemanticsAction(SemanticsActions.OnClick)
        val end = System.currentTimeMillis() + 60_000
        while (koin.get<AppConfig>().navController().currentDestination?.route?.startsWith("/novel/list") != true) {
            assertTrue("no novel list", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        compose.awaitText("The Last Lantern") // the other novel of that tag
        compose.onAllNodesWithText("Night River")[0].assertExists()
        assertTrue(compose.onAllNodesWithText("Copper Garden").fetchSemanticsNodes().isEmpty())
        val arguments = koin.get<AppConfig>().navController().currentBackStackEntry!!.arguments!!
        assertEquals("ghost" to null, arguments.getString("tagIds") to arguments.getString("categoryIds"))
    }
}
