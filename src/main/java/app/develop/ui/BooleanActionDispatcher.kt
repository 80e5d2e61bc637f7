/*
 * Turns a Boolean callback into a coroutine launched in the view model's viewModelScope, with kind
 * choosing which task receives the value; as a Function1 it can be passed wherever a (Boolean) ->
 * Unit is expected.
 */
package app.develop.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 依 kind 在 viewModelScope 中啟動對應的開關設定協程
 */
class BooleanActionDispatcher(
    val viewModel: DeveloperViewModel,
    val kind: Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // Each call launches a fresh coroutine; every kind other than 0 to 3 runs StartupSyncJob.
        when (kind) {
            0 -> viewModel.viewModelScope.launch { SlowLaunchAnimSuspendLambda(viewModel, value) }
            1 -> viewModel.viewModelScope.launch { viewModel.AnnouncementSettingCoroutine(value) }
            2 -> viewModel.viewModelScope.launch { viewModel.DebugModeCoroutine(value) }
            3 -> viewModel.viewModelScope.launch { ClearColdStartCacheTask(viewModel, value)() }
            else -> viewModel.viewModelScope.launch { StartupSyncJob(viewModel, value).run(this) }
        }
    }
}
