/*
 * Opens the Apps tab in the main activity and checks the app list, what a tap does, and the
 * banner. Tapping an app must start a VIEW intent for its download link and add one more POST to
 * the event endpoint, counted from the server's request log. The banner is a clickable node with
 * no text inside a scrollable container. It appears once its picture is downloaded, and a tap
 * opens its own link.
 */
package app.settings

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evtanex.nova.MainActivity
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText

/** The app centre (the bottom bar's Apps tab, route /app-center) in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppCenterScreenTest : MainActivityTest() {
    @Test
    fun theAppCentreShowsTheServersAppsAndBannerAndATapOpensTheirLinksAndCountsTheTap() {
        val controller = startMainActivity()

        compose.onNodeWithText("Apps").performClick()
        compose.awaitText("Nova Reader")
        compose.onNodeWithText("Nova Games").assertExists()
        assertEquals("/app-center", koin.get<AppConfig>().navController().currentDestination?.route)

        // The count taken before the tap is the baseline, so requests made earlier in the start-up
        // cannot satisfy the later wait.
        val logged = server.requests.count { it == "POST /api/v1/event/oholo" }
        compose.onNodeWithText("Nova Reader").performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://apps.example/nova-reader.apk", opened.dataString)
        // The event is not sent before the click returns, so the test polls until the count rises
        // above the baseline.
        idleUntil { server.requests.count { it == "POST /api/v1/event/oholo" } > logged } // the tap's Oholo event

        // the 應用中心 banner shows once its picture (the stand-in's file) is downloaded; a tap opens its link
        val banner = hasClickAction() and hasParent(hasScrollToIndexAction()) and
            // Excluding nodes that carry text leaves the banner rather than the app entries.
            SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
        idleUntil { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(banner).performClick()
        assertEquals("https://apps.example/", shadowOf(controller.get()).nextStartedActivity.dataString)
    }
}
