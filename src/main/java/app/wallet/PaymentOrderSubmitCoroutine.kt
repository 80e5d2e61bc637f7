/*
 * Submits a regular payment order using the deposit view model's amount, selected pay type,
 * depositor name and current channel. After the checks pass, it fetches the order through
 * currencyUseCase, reloads listUseCase and passes the order to onResult. Any thrown error is
 * wrapped in Result.failure, and the loading state is cleared in finally.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.home.data.PaymentType
import app.home.data.TextValue as VerifiedValue
import app.loading.LoadingStateFactory

class PaymentOrderSubmitCoroutine(
    private val viewModel: DepositViewModel,
    private val onResult: (Result<VerifiedValue>) -> Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = with(viewModel) {
        try {
            val value = applyAmountFlow().first() as String
            val selectPayType = selectedPayType.firstOrNull()
            val paymentType = selectPayType?.type
            // Only Debit and EightZeroEight use the typed account text; every other type sends an
            // empty name.
            val name = when (paymentType) {
                PaymentType.Debit, PaymentType.EightZeroEight -> {
                    accountFlow.value
                }
                else -> ""
            }
            when (paymentType) {
                PaymentType.Debit, PaymentType.EightZeroEight -> {
                    if (name.isEmpty()) {
                        throw RuntimeException("需输入存款人姓名栏位")
                    }
                    // Names of 1 to 20 characters pass, so a 21-character name throws here.
                    if (name.length > 20) {
                        throw RuntimeException("存款人姓名过长")
                    }
                }
                else -> {}
            }
            val channel = currentChannel.firstOrNull()
            if (channel == null) {
                throw RuntimeException("請選擇支付通道")
            }
            val paymentChannelId = channel.id
            // When the amount is rejected, this returns without calling onResult at all, unlike
            // the company order flow.
            if (!DepositViewModel.validateAmount(viewModel, value, channel)) return@with
            logger().debug("submitPaymentOrder applyAmount=$value, name=$name, paymentChannelId=$paymentChannelId, \ncurrChannel=$channel")
            setLoadingState(LoadingStateFactory.create())
            val order = currencyUseCase.fetchPage(value, paymentChannelId, name)
            listUseCase.load()
            onResult(Result.success(order))
        } catch (th: Throwable) {
            th.printStackTrace()
            logger().error(th.localizedMessage)
            onResult(Result.failure(th))
        } finally {
            setLoadingState(null)
        }
    }


}
