/*
 * Exercises WithdrawViewModel directly against the test server. loaded waits until the account
 * data and the pending request have both arrived, and phase reads the current step from
 * initStateView. The first test takes the happy path through the PIN and account phases to a
 * refused application. The second shows that a mismatched confirmation leaves paymentPin false,
 * and the third that an empty field stops addAccount before any server error.
 */
package app.wallet

import base.ErrorEvent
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
class WithdrawViewModelTest : StandIn() {
    private fun loaded(): WithdrawViewModel {
        val viewModel = koin.get<WithdrawViewModel>()
        // Both values start out null, and the tests dereference or compare them, so neither may
        // still be missing when a test begins.
        idleUntil { viewModel.accountRepository.data.value != null && viewModel.pendingRequest.value != null }
        return viewModel
    }

    private fun phase(viewModel: WithdrawViewModel) = runBlocking { viewModel.initStateView.first() }

    @Test
    fun thePinAndTheAccountAreSetButTheUnpaidWalletCannotBeWithdrawn() {
        val viewModel = loaded()
        assertEquals(WithdrawPhase.SetUpPassword, phase(viewModel))
        assertEquals(100f, viewModel.pendingRequest.value)

        viewModel.onPasswordChange("1234")
        viewModel.onConfirmPasswordChange("1234")
        viewModel.setUpWithdrawPassword()
        idleUntil { phase(viewModel) == WithdrawPhase.AddAccount }

        viewModel.confirmText.value = "Wang"
        viewModel.cardNumberText.value = "Stand-in Bank"
        // The number is given with spaces here, but the account comes back as 6222000033334444, so
        // the spaces are dropped along the way.
        viewModel.bankText.value = "6222 0000 3333 4444"
        viewModel.noteText.value = "Main Street"
        assertTrue(runBlocking { viewModel.allFieldsValid.first() })
        viewModel.addAccount()
        idleUntil { phase(viewModel) == WithdrawPhase.ApplyWithdraw }
        val account = runBlocking { viewModel.balanceFlow.first()!! }
        assertEquals("6222000033334444", account.account)
        assertEquals("Wang", account.legalName)

        viewModel.onApplyAmountChange("100")
        viewModel.onApplyPasswordChange("1234")
        viewModel.submitApplyWithdraw()
        idleUntil { viewModel.event.value != null }
        // The refusal shows as an event, and the confirmed view stays closed.
        assertFalse(viewModel.confirmedView.value)
    }

    @Test
    fun aMismatchedConfirmationSendsNoPin() {
        val viewModel = loaded()
        viewModel.onPasswordChange("1234")
        viewModel.onConfirmPasswordChange("4321")
        viewModel.setUpWithdrawPassword()
        idleUntil { viewModel.passwordErrorView.value != null }
        assertEquals(ErrorCodeMap.ERROR_PASSWORD_MISMATCH, viewModel.passwordErrorView.value)
        assertNull(viewModel.amountErrorView.value)
        // The session is loaded again before the check, so paymentPin is read after any request
        // the view model could have sent.
        runBlocking { viewModel.session.load() }
        assertFalse(viewModel.accountRepository.data.value!!.paymentPin)
    }

    @Test
    fun anEmptyFieldStopsTheAccountBeforeTheServer() {
        val viewModel = loaded()
        viewModel.confirmText.value = "Wang"
        viewModel.bankText.value = "6222000033334444"
        viewModel.noteText.value = "Main Street"
        assertFalse(runBlocking { viewModel.allFieldsValid.first() })
        viewModel.addAccount()
        idleUntil { viewModel.resultMessageView.value != null }
        assertEquals(FieldError.Empty, viewModel.resultMessageView.value)
        // No error event was raised, so the empty field was caught before any request went out.
        assertNull(viewModel.event.value as ErrorEvent?)
        // No account was stored: the account list is still empty.
        assertEquals(0, viewModel.accountRepository.data.value!!.data.size)
    }
}
