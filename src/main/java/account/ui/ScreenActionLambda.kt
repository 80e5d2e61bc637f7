/*
 * Runs one of two account actions chosen by an integer. Kind 1 reloads account info; every other
 * value navigates to AccountRoute.
 */
package account.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import effects.AppNavigator
import routes.AccountRoute
import routes.accountNavOptions

class ScreenActionLambda(private val kind: Int, private val viewModel: AccountViewModel) {

    operator fun invoke() {

        when (kind) {
            // Kind 0 and any unmatched kind navigate the same way. The cast throws if config is
            // not an AppNavigator.
            0 -> {
                (viewModel.config as AppNavigator)
                    .navController()
                    .navigate(AccountRoute, accountNavOptions)
            }

            1 -> {
                // Launched in viewModelScope, so invoke returns at once and the load is cancelled
                // if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadAccountInfo()
                }
            }

            else -> {
                (viewModel.config as AppNavigator)
                    .navController()
                    .navigate(AccountRoute, accountNavOptions)
            }
        }
    }
}
