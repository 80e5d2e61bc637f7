package app.develop.ui

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.announcement2.RouteRepository
import app.model.Cloud
import app.model.DomainSource
import app.model.Hotline
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.GraphTest

/** The member API setting page of the developer menu, opened through the app's graph. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MemberApiSettingScreenTest : GraphTest() {
    /**
     * The page lists the line-picking row and, under 目前線路, the route in use with its host's address (FlowMapper 14);
     * a line typed in the add dialog is stored with the external lines; a route whose host doesn't resolve shows too.
     */
    @Test
    fun thePageShowsTheRouteInUseAndStoresAnAddedLine() {
        // A route as launch leaves it here: the stand-in's authority, a host with its port
        koin.get<RouteRepository>().applyAuthority(Hotline(server.authority(), DomainSource.External, Cloud("local", 1, 10)))
        compose.mainClock.autoAdvance = false
        showTheGraph()
        // The address comes back on Dispatchers.IO (FlowMapper kind 14), where the rule's unconfined effect dispatcher goes
        // on; now and then (about one whole run in four) the label is never recomposed with it, though the flow gives it.
        // The page is opened afresh until it shows the address, three times at most.
        val shown = (1..3).any {
            compose.runOnUiThread { controller!!.navigate("/setting/developer/member-api-setting") }
            waitFor { compose.onAllNodesWithText("API線路挑選演算法").fetchSemanticsNodes().isNotEmpty() }
            runCatching { waitFor(10_000) { compose.onAllNodesWithText("127.0.0.1").fetchSemanticsNodes().isNotEmpty() } }.isSuccess
        }
        assertTrue("no address under 目前線路", shown)

        val host = "member-api.example.com"
        val saved = CoroutineScope(Dispatchers.IO).async {
            koin.get<SettingsRepository>().routeSettings.first { lines -> lines.any { it.name == host } }
        }
        // the add button: the full-width button under the list (the bars' back buttons are icons);
        // a page opened again shows it twice until the one before has left
        val addButton = SemanticsMatcher("the add button") { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInRoot.width > 100 }
        waitFor { compose.onAllNodes(addButton).fetchSemanticsNodes().size == 1 }
        compose.onNode(addButton).performClick()
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(host)
        compose.onNodeWithText("確認").performClick()
        waitFor { saved.isCompleted }
        assertEquals(DomainSource.External, saved.getCompleted().single { it.name == host }.source)

        koin.get<RouteRepository>().applyAuthority(Hotline("nowhere.example", DomainSource.External, Cloud("local", 1, 10)))
        waitFor { compose.onAllNodesWithText("nowhere.example").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitFor(timeoutMillis: Long = 30_000, done: () -> Boolean) = compose.waitUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeByFrame()
        done()
    }
}
