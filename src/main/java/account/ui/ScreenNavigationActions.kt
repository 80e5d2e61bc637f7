/*
 * Runs cooperation-screen actions by kind: 0 clears the pending state, 1 navigates up, 2 launches
 * a QR-code fetch that fills pendingState, and 3 and 4 dispatch the close and open-watch-history
 * events.
 */
package account.ui

import androidx.lifecycle.viewModelScope
import app.model.FilterMode
import app.model.BucketSiteName
import app.model.VersionFormatter
import kotlinx.coroutines.launch

class ScreenNavigationActions(
    private val kind: Int,
    private val viewModel: CooperationViewModel,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> viewModel.pendingState.value = null
            1 -> viewModel.dispatcher.navigateUp()
            2 -> viewModel.viewModelScope.launch { FetchQrCodeContinuation(viewModel, viewModel.pendingState, viewModel.userSession)() }
            3 -> viewModel.dispatcher.dispatch(ScreenEvent.Close)
            4 -> viewModel.dispatcher.dispatch(ScreenEvent.Open(FilterMode.WatchHistory))
            // Kinds 5 to 8 act as getters: the staff flag, the site name wrapper, the navigator
            // node and the formatted version.
            5 -> return viewModel.appInfo.isStaff
            6 -> return BucketSiteName(viewModel.appInfo.site.key)
            7 -> return viewModel.navigator.getNode()
            else -> return VersionFormatter(viewModel.appInfo.version.toString())
        }
        // Kinds 0 to 4 return Unit.
        return Unit
    }
}
