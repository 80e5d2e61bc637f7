package updateui

import androidx.compose.runtime.Composable
import app.calreria.MainScreenActions
import app.model.RemoteConfigItem
import app.update.ui.DownloadAndInstallApk
import state.LoadState
import state.LoadingState
import widget.LoadingIndicator

/**
 * The update of [item]: the prompt until the user answers it (onUpdateClick(true) to update; putting
 * it off runs onUpdateClick(false) and [mainScreenActions]), then the download, then the install.
 */
@Composable
fun UpdateScreen(
    item: RemoteConfigItem,
    state: LoadState<*>?,
    onUpdateClick: (Boolean) -> Unit,
    mainScreenActions: MainScreenActions,
) {
    when (state) {
        null -> UpdatePrompt(item, { onUpdateClick(false); mainScreenActions() }, { onUpdateClick(true) })
        LoadingState -> LoadingIndicator()
        else -> DownloadAndInstallApk(state)
    }
}
