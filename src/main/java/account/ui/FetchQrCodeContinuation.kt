/*
 * Publishes the progress of a one-shot fetch into a shared Compose state. It sets loading, asks
 * the client for an access token and stores it as the success value, or logs the failure and
 * stores it as an error.
 */
package account.ui

import androidx.compose.runtime.MutableState
import app.ui.component.BaseViewModel
import domain.ApiClient
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState
import kotlin.coroutines.cancellation.CancellationException

class FetchQrCodeContinuation(
    private val viewModel: BaseViewModel,
    private val pendingState: MutableState<in LoadState<Any?>?>,
    private val userSession: ApiClient,
) {
    /**
     * Takes both the state and the client from the CooperationViewModel, so the result lands in
     * that view model's pendingState.
     */
    constructor(viewModel: CooperationViewModel) : this(viewModel, viewModel.pendingState, viewModel.userSession)

    suspend operator fun invoke() {

        try {
            pendingState.value = LoadingState

            val qrCode = userSession.getAccessToken()
            pendingState.value = LoadSuccess(qrCode)

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops properly instead of being recorded
            // as an error; pendingState then stays at LoadingState.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()

            viewModel.logger()
                .error("取得QRCode失敗(" + e.localizedMessage + ")")

            pendingState.value = ErrorState(e)
        }
    }
}
