package history

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.VideoItem
import app.remote.AccountService
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theHistoryListsTheWatchedVideosAndATapOpensOne() {
        runBlocking {
            val token = koin.get<ApiClient>().fetchToken(false)
            koin.get<AccountService>().addWatchHistory(token, "v1001")
            koin.get<AccountService>().addWatchHistory(token, "v1003")
        }
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KoinContext(koin) { HistoryScreen(PaddingValues(), { v: VideoItem -> opened += v.id }) } }

        idleUntil { compose.onAllNodesWithText("City lights").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Harbour at dawn").assertExists()
        compose.onNodeWithText("Mountain road").assertDoesNotExist()
        compose.onNodeWithText("City lights").performClick()
        assertEquals(listOf("v1003"), opened)
    }
}
