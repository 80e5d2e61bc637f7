/*
 * Composes HomeScreen on its own inside the test's Koin graph. The test passes once a section
 * titled Latest videos shows, within 30 seconds.
 */
package home

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.calreria.ClickActionHandler
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.withItsActivityKnown

/** The home route (where an account change returns to): the home feed, the navigation's first channel tab. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    @Test
    fun theHomeRouteShowsTheHomeChannelsSections() {
        // The screen takes two ClickActionHandler instances, built on the test's context.
        compose.setContent { KoinContext(koin) { HomeScreen(ClickActionHandler(context, 8), ClickActionHandler(context, 9)) } }
        // No assertion follows because waitUntil throws if the text never appears within the
        // limit, and that fails the test.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Latest videos").fetchSemanticsNodes().isNotEmpty() }
    }
}
