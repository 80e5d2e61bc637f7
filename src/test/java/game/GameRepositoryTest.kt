/*
 * Calls GameRepository and the fetchers around it directly against the test server, and checks
 * what each call puts into the repository's flows. Each assertion reads .value right after the
 * suspend call returns, so every refresh must have stored its result by then. The tests follow the
 * lobby, game entry, deposit, withdrawal and conversion. Failures are caught with runCatching so a
 * test can go on to check that the earlier state was kept.
 */
package game

import app.home.data.GameArgument
import app.home.data.GameId
import app.home.data.PaymentType
import app.search.query.ConfigFetcher
import app.search.query.GameFetcher
import app.search.query.GameQuery
import app.search.query.PagedGameFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class GameRepositoryTest : StandIn() {
    /**
     * The repository is resolved from koin on first use inside a test, not while the test class is
     * being constructed.
     */
    private val games by lazy { koin.get<GameRepository>() }

    @Test
    fun theLobbyLoadsGamesWalletsStatusAndBanners(): Unit = runBlocking {
        games.refreshGameList()
        val all = games.gameListFlow.value
        assertEquals(listOf("1001", "1002", "2001", "2002", "3001"), all.map { it.gameId })
        assertEquals(2, all.single { it.gameId == "1002" }.orientation)
        // Only game 2002 is marked under maintenance, and it is the one enterGame refuses in the
        // next test.
        assertEquals(listOf("2002"), all.filter { it.isUnderMaintain }.map { it.gameId })

        // The query narrows the full list of five games by provider code and game type; only 1001
        // and 1002 match.
        val kySlots = games.getGameList(GameQuery(tpCode = "ky", page = 1, gameType = 1))
        assertEquals(listOf("1001", "1002"), kySlots.items.map { it.gameId })

        games.refreshGameTypes()
        assertEquals(listOf(1, 2, 3), games.gameTypeListFlow.value)
        games.refreshBalance()
        assertEquals(0f, games.gameBalanceFlow.value!!.total)
        assertEquals(3, games.gameBalanceFlow.value!!.list.size)
        games.refreshUserStatus()
        assertFalse(games.gameUserStatusFlow.value!!.isExist)
        games.refreshMarqueeBanner()
        assertEquals("Welcome to the game hall", games.marqueeBannerFlow.value!!.marquee.single().title)
        assertEquals(2, games.marqueeBannerFlow.value!!.customerServiceUrl.size)
        assertEquals(100f, games.getWithdrawLowerLimit())
    }

    @Test
    fun enteringAGameGivesItsAddressButNotUnderMaintenance(): Unit = runBlocking {
        games.enterGame(GameArgument(GameId("1001"), "ky", 1, 1))
        val info = games.gameUrlFlow.value!!
        assertEquals(listOf("https://${server.authority()}/game-play/ky/1001"), info.urls)
        games.refreshUserStatus()
        // After an entry, isExist reads true, whereas the lobby test's refresh without an entry
        // gives false.
        assertTrue(games.gameUserStatusFlow.value!!.isExist)

        assertTrue(runCatching { games.enterGame(GameArgument(GameId("2002"), "ag", 2, 2)) }.isFailure)
        // A failed entry keeps the previous address in gameUrlFlow instead of clearing it.
        assertEquals(info, games.gameUrlFlow.value)
    }

    @Test
    fun depositOrdersStayUnpaidAndTheBalanceDoesNotGrow(): Unit = runBlocking {
        games.refreshPaymentMethods()
        val methods = games.paymentMethodListFlow.value
        // WeChat has no channel, so it is not offered
        assertEquals(listOf(PaymentType.AliPay, PaymentType.SelfDebit), methods.map { it.type })
        assertEquals(listOf(11, 12), methods[0].channels.map { it.id })
        assertEquals("优惠", methods[0].label)

        val orders = koin.get<PagedGameFetcher>()
        assertTrue(orders.fetchPage("500", 12, "").value.startsWith("https://${server.authority()}/pay/"))
        // An order of 300 fails, while 500 succeeds with the same channel 12 and the same empty
        // last argument.
        assertTrue(runCatching { orders.fetchPage("300", 12, "") }.isFailure)

        val detail = games.getChannelDetail(21)
        assertEquals("6222000011112222", detail.data.receiptAccount)
        val order = games.submitCompanyOrder("1000", 21, "Wang")
        // The company order is created but reported unpaid, so the balance checked below stays at
        // 0.
        assertEquals("unpaid", order.data)

        games.refreshBalance()
        assertEquals(0f, games.gameBalanceFlow.value!!.total)
    }

    @Test
    fun withdrawNeedsThePinAnAccountAndTheBalance(): Unit = runBlocking {
        games.refreshWithdrawInfo()
        assertFalse(games.withdrawLowerLimitFlow.value!!.paymentPin)

        games.verifyPinCode("123456")
        games.addWithdrawInfo("Stand-in Bank", "Main Street", "Wang", "6222000033334444")
        games.refreshWithdrawInfo()
        val info = games.withdrawLowerLimitFlow.value!!
        assertTrue(info.paymentPin)
        assertEquals(1, info.data.size)
        // Even with a PIN and one account set, points is 0 here, and the withdrawal of 100 below
        // fails.
        assertEquals(0f, info.points)

        // A PIN other than the one verified above is refused.
        assertTrue(runCatching { games.verifyPinCode("000000") }.isFailure)
        assertTrue(runCatching { games.submitWithdrawalOrder("6222000033334444", "100") }.isFailure)
    }

    @Test
    fun convertingNeedsTheWalletBalance(): Unit = runBlocking {
        games.refreshUsdtRate()
        assertEquals(7.1f, games.usdtRateFlow.value!!.data.buyPrice)

        // Converting 100 fails with a zero wallet. The !! below shows that fetchConfig alone fills
        // gameBalanceFlow in this test, and the total it holds is still 0.
        assertTrue(runCatching { koin.get<GameFetcher>().fetchGame("100") }.isFailure)
        koin.get<ConfigFetcher>().fetchConfig()
        assertEquals(0f, games.gameBalanceFlow.value!!.total)
    }
}
