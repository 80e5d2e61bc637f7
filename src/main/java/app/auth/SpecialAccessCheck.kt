/*
 * Saves enabled under a fixed settings key and hands store the raw continuation, so store may
 * finish at once or suspend the caller.
 */
package app.auth

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun specialAccessCheck(viewModel: TapCounterViewModel, enabled: Boolean) {
    suspendCoroutineUninterceptedOrReturn<Unit> { viewModel.settings.store("special_access_to_current_version_number", it, enabled) }
}
