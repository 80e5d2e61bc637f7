package app.filter.ui

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import app.launch.LaunchStage
import com.evtanex.nova.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.StandIn
import testing.awaitText

/** The home channel's header: its filter button (the last of its three, after search and back) opens the filter screen, in MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FilterButtonTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var started: ActivityController<MainActivity>? = null

    @After
    fun endTheActivity() {
        val controller = started ?: return
        stopTheWorkOf(controller.get().viewModel)
        controller.pause().stop().destroy()
    }

    @Test
    fun theHeadersFilterButtonOpensTheFilterScreen() {
        offerTheServerAsHotline()
        val controller = startMainActivity().also { started = it }
        idleUntil(60_000) { controller.get().viewModel.launchStage.value == LaunchStage.Done }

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
