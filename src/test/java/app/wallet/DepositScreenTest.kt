/*
 * Renders DepositScreen inside the test's Koin graph, picks a channel, types an amount and submits
 * it. It expects the order's payment page to open as an activity whose data starts with the
 * server's /pay/D path. shows waits up to 30 s for a text to appear anywhere in the semantics
 * tree.
 */
package app.wallet

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import gameplay.DepositScreen
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.StandIn
import testing.withItsActivityKnown

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp") // tall enough for the whole form
class DepositScreenTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The rule wraps the compose rule so its ComponentActivity host can be started.
     */
    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    private fun shows(text: String) = compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The typed amount reaches the order through the amount's lookup over the channel's fixed amounts (MappingFlow 28). */
    @Test
    fun aChannelAndATypedAmountPostTheOrderAndOpenItsPaymentPage() {
        compose.setContent { KoinContext(koin) { DepositScreen() } }
        shows("Alipay A")
        compose.onNodeWithText("Alipay A").performClick()
        // The amount field is found by its hint, the channel's range; 300 lies inside 100 to 5000,
        // so the order goes through.
        compose.onNodeWithText("100 - 5000").performTextInput("300")
        compose.onNodeWithText("立即存款").performClick()
        val activity = shadowOf(compose.activity)
        var opened: String? = null
        // nextStartedActivity removes the intent it returns, so the data string is kept in opened
        // the first time one appears; a later call would give null.
        idleUntil { opened = activity.nextStartedActivity?.dataString; opened != null } // the order's coroutine runs on the main looper
        assertTrue(opened, opened!!.startsWith("https://${server.authority()}/pay/D"))
    }
}
