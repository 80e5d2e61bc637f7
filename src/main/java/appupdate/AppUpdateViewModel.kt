package appupdate

import androidx.lifecycle.viewModelScope
import app.announcement2.ApkUpdateManager
import app.model.RemoteConfigItem
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState
import theme.ColorItem

/**
 * The APK download of the update prompt: uiState is null until the user asks for the update, then
 * LoadingState, then LoadSuccess with the APK file or ErrorState.
 */
class AppUpdateViewModel(private val apkUpdateManager: ApkUpdateManager) : BaseViewModel() {
    private val mutableUiState = MutableStateFlow<LoadState<java.io.File>?>(null)
    val uiState: StateFlow<LoadState<java.io.File>?> = mutableUiState

    /** update is true when the user chose to update, false when they put it off. */
    fun onUpdateClick(item: RemoteConfigItem, colorItem: ColorItem, update: Boolean) {
        if (!update) return
        mutableUiState.value = LoadingState
        viewModelScope.launch {
            mutableUiState.value = try {
                LoadSuccess(apkUpdateManager.downloadApk(item))
            } catch (cause: Throwable) {
                logger().error("Apk下載失敗(${cause.localizedMessage})")
                ErrorState(cause)
            }
        }
    }

    /** The prompt's "ignore this version" answer. */
    suspend fun ignoreVersion(version: String) = apkUpdateManager.ignoreVersion(version)
}

/** The ignore answer as the update prompt's callback launches it (DeveloperCallback mode 4). */
fun IgnoreVersionTask(viewModel: AppUpdateViewModel, version: String): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.ignoreVersion(version) }
