/*
 * Mode chooses which EnvConfigurationViewModel state this one-argument setter writes: the
 * forceBenseQat flag, the CMS version, the environment, or the messUpHotlines flag. The value is
 * cast to that state's type.
 */
package app.develop.ui

import androidx.lifecycle.viewModelScope
import app.drawable.ChannelConfig
import app.model.ConfigCallback
import kotlinx.coroutines.launch

class StateSetter(
    val owner: EnvConfigurationViewModel,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val enabled = value as Boolean
                owner.forceBenseQat.value = enabled
            }
            1 -> {
                val config = value as ChannelConfig
                val viewModel = owner
                viewModel.cmsVersion.value = config
            }
            2 -> {
                val callback = value as ConfigCallback
                val viewModel = owner
                // Both writes happen later, in one launched coroutine. Choosing Production also
                // turns forceBenseQat off, so that flag never stays on once Production is picked.
                viewModel.viewModelScope.launch {
                    viewModel.environment.value = callback
                    if (ConfigCallback.Production == callback) viewModel.forceBenseQat.value = false
                }
            }
            else -> {
                // Any mode above 2 sets messUpHotlines.
                val enabled = value as Boolean
                owner.messUpHotlines.value = enabled
            }
        }
    }
}
