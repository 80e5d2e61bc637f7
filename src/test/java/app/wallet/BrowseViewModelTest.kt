/*
 * Checks the game lobby view model from the Koin graph: its games, tabs, filtering by the selected
 * page, wallet balance, marquee text, and whether a game may open for the member's status. Each
 * test polls with idleUntil because the repository flows fill asynchronously. games() blocks for
 * the first value of visibleItems and reduces it to game ids.
 */
package app.wallet

import app.home.data.Game
import app.home.data.GameBalance
import app.home.data.GameUserStatus
import base.ErrorEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class BrowseViewModelTest : StandIn() {
    /**
     * Each call takes a fresh first() snapshot rather than holding a subscription, so it reflects
     * the latest selectedPage.
     */
    @Suppress("UNCHECKED_CAST")
    private fun games(viewModel: BrowseViewModel) =
        runBlocking { viewModel.visibleItems.first() as List<Game> }.map { it.gameId }

    @Test
    fun theLobbyShowsTheHallsCategoriesGamesWalletAndMarquee() {
        val viewModel = koin.get<BrowseViewModel>()
        idleUntil { games(viewModel).isNotEmpty() && viewModel.syncRepo.gameTypeListFlow.value.isNotEmpty() }
        assertEquals(listOf("1001", "1002", "2001", "2002", "3001"), games(viewModel))
        assertEquals(
            listOf(ListItemModel.Hot, ListItemModel.Fish, ListItemModel.Slot, ListItemModel.Video),
            runBlocking { viewModel.tabIds.first() }
        )

        // Choosing the Video page narrows the five games to 2001 and 2002, and the very next read
        // already shows it.
        viewModel.selectedPage.value = ListItemModel.Video
        assertEquals(listOf("2001", "2002"), games(viewModel))

        idleUntil { viewModel.syncRepo.gameBalanceFlow.value != null }
        assertEquals(0f, (viewModel.syncRepo.gameBalanceFlow.value as GameBalance).total)
        // The marquee is reached through the property's delegate field and cast to a Flow. Its
        // first value stays an empty list until the marquee loads, hence the wait for anything
        // else.
        val marquee = viewModel.`filterText$delegate`.value as Flow<*>
        idleUntil { runBlocking { marquee.first() } != emptyList<String>() }
        assertEquals(listOf("Welcome to the game hall"), runBlocking { marquee.first() })
    }

    @Test
    fun aMemberWhoIsNotLockedMayOpenAGame() {
        val viewModel = koin.get<BrowseViewModel>()
        // dispatchAction decides on gameUserStatusFlow, so the wait makes that decision run
        // against a loaded status.
        idleUntil { viewModel.syncRepo.gameUserStatusFlow.value != null }
        var opened = false
        viewModel.dispatchAction { opened = true }
        idleUntil { opened }
        assertTrue(opened)
    }

    @Test
    fun aLockedMemberIsToldSoAndNoGameOpens() {
        val viewModel = koin.get<BrowseViewModel>()
        idleUntil { viewModel.syncRepo.gameUserStatusFlow.value != null }
        // The loaded status is overwritten with an existing but disabled member; the lambda must
        // then stay unrun while an ErrorEvent carries the locked-member message.
        viewModel.syncRepo.gameUserStatusFlow.value = GameUserStatus(isExist = true, enable = false, uid = "g1")
        var opened = false
        viewModel.dispatchAction { opened = true }
        idleUntil { viewModel.event.value != null }
        assertEquals("会员已锁定，请联系客服", ((viewModel.event.value as ErrorEvent).error as Throwable).message)
        assertFalse(opened)
    }
}
