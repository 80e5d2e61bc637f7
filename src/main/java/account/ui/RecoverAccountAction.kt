package account.ui

import app.announcement2.TokenManager
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import kotlin.coroutines.cancellation.CancellationException

class RecoverAccountAction(
    private val viewModel: AccountViewModel3,
    private val account: String,
    private val onResult: (Throwable?) -> Unit,
) {
    suspend operator fun invoke() {
        // Any failure but cancellation, including the cast to TokenManager, sets ErrorState and
        // passes the same throwable to onResult.
        try {
            // The request only runs while no result state has been set yet
            if (viewModel.resultStateHolder.value == null) {
                viewModel.resultState.value = LoadingState
                val mobileService = (viewModel.repository.apiClient as TokenManager).fetchProfile(account)
                viewModel.logger.debug("找回帳號成功")
                viewModel.resultState.value = LoadSuccess(mobileService)
            }
            // Also reached when the request was skipped, so a null result means no error, not a
            // fresh fetch.
            onResult(null)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            viewModel.logger.error("找回帳號失敗")
            viewModel.resultState.value = ErrorState(e)
            onResult(e)
        }
    }
}
