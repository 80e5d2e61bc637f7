package app.develop.ui

import androidx.lifecycle.ViewModel
import app.drawable.ChannelConfig
import app.model.ConfigCallback
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The environment configuration screen's choices. CmsConfigLoadCoroutine fills them from the settings and
 * EnvConfigSyncCoroutine stores them there, where the app reads them after its restart.
 */
class EnvConfigurationViewModel(
    val settings: SettingsRepository,
) : ViewModel() {
    val environment = MutableStateFlow(ConfigCallback.Production)
    val cmsVersion = MutableStateFlow(ChannelConfig.V7)
    val forceBenseQat = MutableStateFlow(false)
    val messUpHotlines = MutableStateFlow(false)
}
