package account.ui

import state.ErrorState
import state.LoadSuccess
import state.LoadingState

class FetchQrCodeContinuation(private val viewModel: DevelopErrorViewModel) {

    suspend operator fun invoke() {

        try {
            // Set before awaiting so observers show loading while the request is in flight.
            viewModel.pendingState.value = LoadingState

            // Suspends until the session returns the QR code string.
            val qrCode = viewModel.userSession.getAccessToken()
            viewModel.pendingState.value = LoadSuccess(qrCode)

        } catch (e: Throwable) {
            e.printStackTrace()

            viewModel.logger()
                .error("取得QRCode失敗(" + e.localizedMessage + ")")

            viewModel.pendingState.value = ErrorState(e)
        }
    }
}
