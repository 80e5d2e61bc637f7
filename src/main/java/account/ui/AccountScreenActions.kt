/*
 * Runs one of four account-screen actions chosen by kind: 0 navigates up, 1 launches submitRequest
 * in the view model scope, 2 replaces the screen with Main, and any other kind builds a
 * MappingFlow.
 */
package account.ui

import app.flow.MappingFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AccountScreenActions(
    private val kind: Int,
    private val viewModel: AccountViewState,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> viewModel.config.navigateUp()
            1 -> viewModel.viewModelScope.launch { viewModel.submitRequest() }
            2 -> viewModel.config.navController().navigate(ScreenDestination.Main, ScreenOption.Replace)
            else -> return MappingFlow(viewModel.sessionStore.getNode(), 24)
        }
        // Kinds 0 to 2 return Unit; only the fallback kind returns a value.
        return Unit
    }
}
