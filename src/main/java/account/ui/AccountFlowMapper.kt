package account.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * The mappers of MappingFlow's variants 24 and up (code = variant - 24). Code 0 maps the member's profile to whether
 * the member has signed up with an account; code 3 (variant 27, the deposit's channel, a chapter, a video) passes values on;
 * code 4 (variant 28) maps the deposit's selected channel to its fixed amounts as text, the list that the amount's
 * ListItemLookup picks the chosen one from (none for no channel).
 */
class AccountFlowMapper<T>(private val collector: FlowCollector<T>, private val code: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (code) {
            0 -> collector.emit((value as app.model.Profile).isTypeOne as T)
            4 -> collector.emit((value as app.home.data.PaymentChannel?)?.specificAmounts.orEmpty().map { (it as Number).toInt().toString() } as T)
            else -> collector.emit(value as T)
        }
    }
}
