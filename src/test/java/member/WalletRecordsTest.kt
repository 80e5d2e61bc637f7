/*
 * Composes the transaction screen and the game record screen stacked in one Column under the
 * inherited Koin graph, then waits for each screen's title in turn.
 */
package member

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import gameplay.GameRecordScreen
import mine.TransactionScreen
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.withItsActivityKnown

@RunWith(RobolectricTestRunner::class)
class WalletRecordsTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The host activity of the screens, known to the package manager before the rule starts it. */
    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    @Test
    fun theTransactionsAndTheGameRecordsOpenUnderTheirTitles() {
        compose.setContent { KoinContext(koin) { Column { TransactionScreen(); GameRecordScreen() } } }
        for (title in listOf("交易記錄", "遊戲記錄")) {
            // Each title needs at least one node within 30 seconds; the loop fails on the first
            // title that doesn't appear in time.
            compose.waitUntil(30_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
