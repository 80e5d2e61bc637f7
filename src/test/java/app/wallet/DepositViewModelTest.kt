/*
 * Tests how DepositViewModel judges typed amounts against a channel, and which amount an order
 * takes once a fixed one is chosen. The payment methods are refreshed before the view model is
 * built so that its start-up finds the channels. Each test ends with stopTheWorkOf so the view
 * model's coroutines do not outlive the test.
 */
package app.wallet

import game.GameRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class DepositViewModelTest : StandIn() {
    @Test
    fun anAmountOutsideTheChannelsRangeOrNotOneOfItsFixedAmountsIsRefused() {
        val games = koin.get<GameRepository>()
        runBlocking { games.refreshPaymentMethods() } // before the view model, whose start-up runs on this (the main) thread
        val viewModel = koin.get<DepositViewModel>()
        // Traced here, validateAmount returns false and sets depositFee to Empty for an empty text
        // and to Invalid for 50, below 100. For 5000, the inclusive top of the range, it returns
        // true and clears depositFee to null.
        val (ranged, fixed) = games.paymentMethodListFlow.value[0].channels // 100 to 5000; 100, 500 or 1000

        assertFalse(DepositViewModel.validateAmount(viewModel, "", ranged))
        assertEquals(AmountValidation.Empty, viewModel.depositFee.value)
        assertFalse(DepositViewModel.validateAmount(viewModel, "50", ranged))
        assertEquals(AmountValidation.Invalid, viewModel.depositFee.value)
        assertTrue(DepositViewModel.validateAmount(viewModel, "5000", ranged))
        assertNull(viewModel.depositFee.value)
        assertFalse(DepositViewModel.validateAmount(viewModel, "100.5", ranged)) // not a whole amount
        assertFalse(DepositViewModel.validateAmount(viewModel, "100.5", fixed))
        // 300 lies within the ranged channel's bounds but is none of 100, 500 or 1000, so the
        // fixed channel refuses it while 500 passes.
        assertFalse(DepositViewModel.validateAmount(viewModel, "300", fixed))
        assertTrue(DepositViewModel.validateAmount(viewModel, "500", fixed))
        stopTheWorkOf(viewModel)
    }

    @Test
    fun aChosenFixedAmountIsTheAmountTheOrderTakes() {
        val games = koin.get<GameRepository>()
        runBlocking { games.refreshPaymentMethods() }
        val viewModel = koin.get<DepositViewModel>()
        StateResetAction(0, viewModel, 1)() // the fixed channel: 100, 500 or 1000
        StateResetAction(2, viewModel, 2)()
        // The first value of applyAmountFlow is the amount the order would post, 1000 after the
        // two actions above.
        assertEquals("1000", runBlocking { viewModel.applyAmountFlow().first() })
        stopTheWorkOf(viewModel)
    }
}
