/*
 * Mode selects what this zero-argument callback on ChannelViewModel does: navigate up, launch a
 * guarded coroutine that runs MultiLambda.onError, or return the current endpoint or channel.
 */
package app.develop.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionProvider(
    val owner: ChannelViewModel,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Modes 0 and 1 return Unit, and mode 2 returns the endpoint. Every other mode, not only
        // 3, returns the repository's current channel.
        return when (mode) {
            0 -> {
                owner.appConfig.navigateUp()
                Unit
            }
            1 -> {
                val target = MultiLambda.onError
                val viewModel = owner
                viewModel.viewModelScope.launch { GuardedInvokeCoroutine(viewModel) { target(it) } }
                Unit
            }
            2 -> owner.apiRepository.api.currentEndpoint
            else -> owner.repository.api.currentChannel
        }
    }
}
