/*
 * A zero-argument function object whose mode picks one profile-related action. The actions are
 * launching ProfileCoroutine in the view model's scope, navigating to the account route,
 * navigating to the profile route, loading personal settings, reading the stored preference flag,
 * or logging out. Modes 0 to 2 return Unit, and the others return whatever their call or property
 * yields.
 */
package account.ui

import androidx.lifecycle.viewModelScope
import effects.EventDispatcher
import kotlinx.coroutines.launch
import routes.AccountRoute
import routes.ProfileRoute
import types.AccountType
import kotlin.jvm.functions.Function0

class ViewModelAction(
    val viewModel: ProfileViewModel,
    val mode: Int
) : Function0<Any?> {
    /**
     * Any mode outside 0 to 4, including negative values, falls through to logout.
     */
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // launch returns right away, so Unit is returned before the coroutine has
                // finished.
                viewModel.viewModelScope.launch(block = ProfileCoroutine(true, viewModel, null))
                Unit
            }

            1 -> {
                EventDispatcher.dispatch(viewModel.navigator, AccountRoute)
                Unit
            }

            2 -> {
                EventDispatcher.dispatch(viewModel.navigator, ProfileRoute)
                Unit
            }

            3 -> {
                viewModel.settingsRepository.load(AccountType.Personal)
            }

            4 -> {
                viewModel.preferenceStore.value.flag
            }

            else -> {
                viewModel.sessionStore.logout()
            }
        }
    }
}
