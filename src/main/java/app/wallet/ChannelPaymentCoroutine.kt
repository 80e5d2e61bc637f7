/*
 * Starts a deposit through the chosen payment channel. It reads the entered amount, pay type and
 * channel from the view model's flows, validates the amount, and fetches the channel detail. It
 * then raises one of two flags depending on the pay type.
 */
package app.wallet

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.home.data.PaymentType as DepositType
import app.loading.LoadingStateFactory

class ChannelPaymentCoroutine(
    val viewModel: DepositViewModel
) {

    suspend operator fun invoke() {
        try {
            val applyAmount = viewModel.applyAmountFlow().first() as String
            val paymentType = viewModel.selectedPayType.firstOrNull()?.type
            // If no channel is selected, this throws, and the error is reported in the catch like
            // any other.
            val channel = viewModel.currentChannel.firstOrNull()
                ?: throw RuntimeException("\u8acb\u9078\u64c7\u652f\u4ed8\u901a\u9053")
            val paymentChannelId = channel.id

            // A failed validation returns before the loading state is set, and the finally block
            // still clears it.
            if (!DepositViewModel.validateAmount(viewModel, applyAmount, channel)) {
                return
            }

            viewModel.logger().debug("getChannelDetail applyAmount=${applyAmount}, currChannel=${channel}, paymentChannelId=${paymentChannelId}")

            viewModel.setLoadingState(LoadingStateFactory.create())

            viewModel.resultInput.value = viewModel.accountUseCase.api.getChannelDetail(paymentChannelId)

            if (DepositType.SelfDebit == paymentType) {
                viewModel.isLoadingInput.value = true
            } else {
                viewModel.isSubmittingInput.value = true
            }
        } catch (e: Throwable) {
            viewModel.handleError(e)
            e.printStackTrace()
            viewModel.logger().error(e.localizedMessage)
        } finally {
            viewModel.setLoadingState(null)
        }
    }
}
