/*
 * Checks that a forced update holds the app at the update reminder. Before the activity starts,
 * the test replaces the server's remote configuration over HTTPS with a PUT, so the launch reads
 * 8.70 as the least version allowed. It then starts the main activity without putting off the
 * update and inspects both the composed screen and the view model's screen state.
 */
package app.launch

import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mainui.ScreenState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText
import java.net.URL
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest : MainActivityTest() {
    @Test
    fun aForcedUpdateHoldsTheAppAtTheReminder() {
        // the stand-in's remote configuration replaced: 8.70 is the least version allowed
        val c = URL("https://${server.authority()}/config/remote_config.json").openConnection() as HttpsURLConnection
        c.requestMethod = "PUT"
        c.doOutput = true
        c.outputStream.use {
            it.write("""{"device": {"android": {"latest_version": "8.80", "force_version": "8.70",
                "apk_download_file": "apk/nova-8.70.apk"}}, "download_url": ["https://${server.authority()}"]}""".toByteArray())
        }
        // The new configuration is only in place if the server accepted the PUT, so any other
        // status stops the test before the activity starts.
        assertEquals(200, c.responseCode)
        val viewModel = startMainActivity(putOffTheUpdate = false).get().viewModel

        compose.awaitText("更新提醒")
        compose.onNodeWithText("立即更新").assertExists()
        // A forced update offers no way to postpone it, so the reminder must not show the later
        // button.
        compose.onNodeWithText("稍後再說").assertDoesNotExist()
        // The first value of screenState is still LAUNCHING, so the launch never handed over to
        // the main screen.
        assertEquals(ScreenState.LAUNCHING, runBlocking { viewModel.screenState.first() })
        compose.onNodeWithText("Home").assertDoesNotExist() // the main screen's bottom bar
    }
}
