package actions

import account.ui.CooperationViewModel
import android.content.Context
import androidx.compose.ui.platform.UriHandler
import app.launch.LaunchDialog
import app.launch.LaunchViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import account.ui.FetchQrCodeContinuation

/**
 * The update reminder's buttons by the index it passes: 0 puts the update off, 1 fetches the ID
 * card's QR code and shows the ID card, 2 goes on to the update prompt.
 */
class ScreenAction(
    val viewModel: LaunchViewModel,
    val cooperationViewModel: CooperationViewModel,
    val uriHandler: UriHandler,
    val context: Context,
    val kind: Int,
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        when (button) {
            0 -> viewModel.clearUpdateStatus()
            1 -> {
                viewModel.showDialog(LaunchDialog.IdCard)
                cooperationViewModel.viewModelScope.launch { FetchQrCodeContinuation(cooperationViewModel)() }
            }
            2 -> viewModel.showDialog(LaunchDialog.Update)
        }
    }
}
