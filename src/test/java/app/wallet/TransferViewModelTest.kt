/*
 * Checks TransferViewModel against the test server. Its balance state loads with a total of 0, and
 * a conversion of 100 launched through SuspendActionRunner ends with an event and leaves isValid
 * false.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import app.home.data.GameBalance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class TransferViewModelTest : StandIn() {
    @Test
    fun theBalancesLoadAndAnUnpaidWalletCannotBeConverted() {
        val viewModel = koin.get<TransferViewModel>()
        // uiStateFlow starts out null, so the test waits for a real value before casting it to
        // GameBalance.
        idleUntil { runBlocking { viewModel.uiStateFlow.first() } != null }
        val balance = runBlocking { viewModel.uiStateFlow.first() } as GameBalance
        assertEquals(0f, balance.total)

        viewModel.viewModelScope.launch(block = SuspendActionRunner({ Unit }, viewModel, "100"))
        idleUntil { viewModel.event.value != null }
        assertFalse(viewModel.isValid.value as Boolean)
    }
}
