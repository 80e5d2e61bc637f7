package account.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * The mappers of MappingFlow's variants 24 and up (code = variant - 24). Code 0 maps the member's profile to whether
 * the member has signed up with an account.
 */
class AccountFlowMapper<T>(private val collector: FlowCollector<T>, private val code: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (code) {
            0 -> collector.emit((value as app.model.Profile).isTypeOne as T)
            else -> collector.emit(value as T)
        }
    }
}
