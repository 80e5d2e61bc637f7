package app.filter.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.evtanex.nova.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** The home channel's header (the app theme's search-field header): its filter button (筛选, after the search field) opens the filter screen, in MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FilterButtonTest : MainActivityTest() {
    @Test
    fun theHeadersFilterButtonOpensTheFilterScreen() {
        startMainActivity()

        val filterButton = hasClickAction() and hasText("筛选")
        compose.waitUntil(60_000) { compose.onAllNodes(filterButton).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(filterButton).performSemanticsAction(SemanticsActions.OnClick) // its click, not a touch: the channel's share preview may lie over it

        compose.awaitText("全部片商")
    }
}
