package app.wallet

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.home.data.GameArgument
import game.GameRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
@Config(qualifiers = "w400dp-h1000dp") // tall enough for the whole category column
class GameScreenTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The host activity of the screen, known to the package manager before the rule starts it. */
    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    /** Waits a frame at a time: the banners advance on a timer for ever, so the screen is never idle on its own clock. */
    private fun shows(text: String) = compose.waitUntil(30_000) {
        compose.mainClock.advanceTimeByFrame()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theLobbyShowsTheHallsCategoriesAndGamesAndATappedGameAsksToOpen() {
        var opened: Any? = null
        compose.setContent {
            KoinContext(koin) { GameScreen(PaddingValues(), {}, {}, { opened = it }, {}) }
        }
        compose.mainClock.autoAdvance = false
        shows("Lucky Slots")
        shows("视讯") // the hall's game types come in after the games
        for (category in listOf("热门", "捕鱼", "电子")) compose.onNodeWithText(category).assertExists()
        compose.onNodeWithText("棋牌").assertDoesNotExist()
        compose.onNodeWithText("Fishing King").assertExists()

        compose.waitUntil(30_000) { koin.get<GameRepository>().gameUserStatusFlow.value != null }
        compose.onNodeWithText("Lucky Slots").performClick()
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeByFrame(); opened != null }
        assertEquals("1001", (opened as GameArgument).id.packedValue)
    }

    @Test
    fun theServiceSheetListsTheHallsServiceAddressesAndAnEntryOpensItsAddress() {
        val games = koin.get<GameRepository>()
        runBlocking { games.refreshMarqueeBanner() }
        val addresses = games.marqueeBannerFlow.value!!.customerServiceUrl.map { it.url }
        compose.setContent { KoinContext(koin) { CustomerServiceDialog(addresses, {}, {}) } }
        shows("7x24在线客服")
        compose.onNodeWithText("客服2").assertExists()
        compose.onAllNodesWithText("在线咨询")[1].performClick()
        assertEquals("https://${server.authority()}/service/2", shadowOf(compose.activity).nextStartedActivity.dataString)
    }
}
