package app.develop.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drawable.ChannelConfig
import app.model.ConfigCallback
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The environment configuration screen's choices. CmsConfigLoadCoroutine fills them from the settings when the view model starts, and
 * EnvConfigSyncCoroutine stores them there, where the app reads them after its restart.
 */
class EnvConfigurationViewModel(
    val settings: SettingsRepository,
) : ViewModel() {
    val environment = MutableStateFlow(ConfigCallback.Production)
    val cmsVersion = MutableStateFlow(ChannelConfig.V7)
    val forceBenseQat = MutableStateFlow(false)
    val messUpHotlines = MutableStateFlow(false)

    init {
        viewModelScope.launch { CmsConfigLoadCoroutine(this@EnvConfigurationViewModel) }
    }
}
