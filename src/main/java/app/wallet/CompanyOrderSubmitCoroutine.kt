/*
 * Submits a company deposit order built from the deposit view model's amount, selected pay type,
 * typed account text and current channel. Each failed check throws, and the catch passes the error
 * to onResult, so every run ends in exactly one onResult call. The loading state is set just
 * before the repository request and cleared in finally. If the amount is rejected, no request is
 * sent, yet onResult still gets null.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.home.data.PaymentType
import app.loading.LoadingStateFactory

class CompanyOrderSubmitCoroutine(
    private val viewModel: DepositViewModel,
    private val onResult: (Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        try {
            // The first amount value is cast to String, and any other type throws
            // ClassCastException, which is reported through onResult.
            val value = applyAmountFlow().first() as String
            val selectPayType = selectedPayType.firstOrNull()
            val paymentType = selectPayType?.type
            val valName = accountFlow.value
            // SelfDebit needs non-empty text, and SelfUSDT needs exactly five characters, so a
            // four-character entry like "abcd" fails.
            if (PaymentType.SelfDebit == paymentType && valName.isEmpty()) {
                throw RuntimeException("请输入真实姓名")
            }
            if (PaymentType.SelfUSDT == paymentType && valName.length != 5) {
                throw RuntimeException("请输入转帐哈希值末5码")
            }
            val channel = currentChannel.firstOrNull()
            if (channel == null) {
                throw RuntimeException("請選擇支付通道")
            }
            val paymentChannelId = channel.id
            // The result callback runs even when the amount is rejected
            if (DepositViewModel.validateAmount(viewModel, value, channel)) {
                logger().debug("submitCompanyOrder applyAmount=$value, remark=$valName, currChannel=$channel, paymentChannelId=$paymentChannelId")
                setLoadingState(LoadingStateFactory.create())
                submitUseCase.repository.submitCompanyOrder(value, paymentChannelId, valName)
            }
            onResult(null)
        } catch (th: Throwable) {
            th.printStackTrace()
            logger().error(th.localizedMessage)
            onResult(th)
        } finally {
            // This also runs after a validation throw, when no loading state was ever set.
            setLoadingState(null)
        }
    }

}
