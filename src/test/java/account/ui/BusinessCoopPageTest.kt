/*
 * Renders BusinessCoopPage on its own inside a ComponentActivity, under a KoinContext built on the
 * test's graph, and checks what the page lists once its content has loaded.
 */
package account.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.withItsActivityKnown

@RunWith(RobolectricTestRunner::class)
class BusinessCoopPageTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The host activity of the page, known to the package manager before the rule starts it. */
    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    @Test
    fun thePageListsThisSitesCooperationsEachWithItsContactButton() {
        compose.setContent { KoinContext(koin) { BusinessCoopPage() } }
        // Polls the semantics tree for up to 30 seconds until one cooperation's text appears, so
        // the assertions below run only after the page has filled its list; exactly three contact
        // buttons must be present.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("广告投放与流量合作").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("商務合作").assertExists() // the top bar
        compose.onNodeWithText("内容合作").assertExists()
        assert(compose.onAllNodesWithText("開始對話").fetchSemanticsNodes().size == 3)
    }
}
