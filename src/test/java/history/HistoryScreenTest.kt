package history

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The host activity of the screen, known to the package manager before the rule starts it. */
    @get:Rule
    val rules: TestRule = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun theHistoryListsTheWatchedVideosAndATapOpensOne() {
        runBlocking {
            val token = koin.get<ApiClient>().fetchToken(false)
            koin.get<AccountService>().addWatchHistory(token, "v1001")
            koin.get<AccountService>().addWatchHistory(token, "v1003")
        }
        val opened = mutableListOf<String>()
        // in the whole suite the composition at times never idles while the list loads: the clock moves a frame at a time
        compose.mainClock.autoAdvance = false
        compose.setContent { KoinContext(koin) { HistoryScreen(PaddingValues(), { v: VideoItem -> opened += v.id }) } }

        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle() // the page that the view model hands to the main thread
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodesWithText("City lights").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Harbour at dawn").assertExists()
        compose.onNodeWithText("Mountain road").assertDoesNotExist()
        compose.onNodeWithText("City lights").performClick()
        assertEquals(listOf("v1003"), opened)
    }
}
