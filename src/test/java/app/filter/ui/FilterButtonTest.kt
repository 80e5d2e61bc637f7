package app.filter.ui

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.evtanex.nova.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** The home channel's header: its filter button (the last of its three, after search and back) opens the filter screen, in MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FilterButtonTest : MainActivityTest() {
    @Test
    fun theHeadersFilterButtonOpensTheFilterScreen() {
        startMainActivity()

        compose.waitUntil(60_000) { compose.onAllNodes(hasTestTag("search_entrance")).fetchSemanticsNodes().isNotEmpty() }
        val search = compose.onNodeWithTag("search_entrance").fetchSemanticsNode().boundsInRoot
        val filter = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top == search.top }.maxOf { it.boundsInRoot.left }
        compose.onNode(hasClickAction() and SemanticsMatcher("the header's last button") {
            it.boundsInRoot.top == search.top && it.boundsInRoot.left == filter
        }).performSemanticsAction(SemanticsActions.OnClick) // its click, not a touch: the channel's share preview may lie over it

        compose.awaitText("全部片商")
    }
}
