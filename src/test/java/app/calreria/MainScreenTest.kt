package app.calreria

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.launch.LaunchStage
import app.launch.LaunchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var viewModel: LaunchViewModel? = null

    @After
    fun stopTheViewModel() = stopTheWorkOf(viewModel)

    @Test
    fun afterTheStartUpTheBottomBarShowsTheServersNavigationListAndATapSelectsATab() {
        offerTheServerAsHotline()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = activity.getViewModel<LaunchViewModel>().also { this.viewModel = it }
        activity.setContent { KoinContext(koin) { MainScreen(Modifier) } }

        idleUntil { viewModel.launchStage.value == LaunchStage.Done }
        compose.waitForIdle()

        // the published entries, not the one of status 0
        listOf("Discover", "Game", "Apps", "My").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Hidden").assertDoesNotExist()
        // the first tab is selected: its title shows in the bar and in the content
        assertEquals(2, compose.onAllNodesWithText("Home").fetchSemanticsNodes().size)
        compose.onNodeWithText("Game").performClick()
        compose.waitForIdle()
        assertEquals(2, compose.onAllNodesWithText("Game").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("Home").fetchSemanticsNodes().size)
    }
}
