/*
 * Shows the graph through GraphTest, then runs ChannelViewModel's launch lambda with the AppConfig
 * navigator on the UI thread. A text containing the server's landing link must appear, and the
 * current route must be DismissEvent's. The channel's work is stopped at the end.
 */
package account.ui

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import app.channel.ChannelViewModel
import app.channel.ViewModelLaunchLambda
import app.event.DismissEvent
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.GraphTest

/** The CMS screen's share preview opens the share page (the graph's DismissEvent): the landing link as the card shows it. */
@RunWith(RobolectricTestRunner::class)
class SharePageTest : GraphTest() {
    @Test
    fun theSharePreviewOpensTheSharePageWithTheLandingLink() {
        val navigator = koin.get<AppConfig>()
        showTheGraph()
        val channel = koin.get<ChannelViewModel>()
        compose.runOnUiThread { ViewModelLaunchLambda(channel, navigator)() }

        val link = "https://${server.authority()}/landing"
        compose.waitUntil(30_000) {
            // Idling the main looper inside each poll lets posted work run between checks, for up
            // to 30 seconds.
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(link, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // The route is compared with the serial name from DismissEvent's serializer descriptor,
        // the name the destination is registered under.
        assertEquals(DismissEvent.serializer().descriptor.serialName, navigator.navController().currentDestination?.route)
        stopTheWorkOf(channel)
    }
}
