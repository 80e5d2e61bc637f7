package home

import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest

/**
 * The Home tab in MainActivity lays its CMS channel out: under the app's theme stack the channel's header is
 * the search field, so the home channel's sections get the screen's height.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChannelInMainActivityTest : MainActivityTest() {
    @Test
    fun theHomeTabLaysOutItsChannelsSections() {
        startMainActivity()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Latest videos").fetchSemanticsNodes().isNotEmpty() }

        val title = compose.onAllNodesWithText("Latest videos").fetchSemanticsNodes().first().boundsInRoot
        assertTrue("the section title is laid out at $title", title.height > 0f && title.width > 0f)
    }
}
