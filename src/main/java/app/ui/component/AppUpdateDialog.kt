package app.ui.component

import androidx.compose.runtime.Composable
import app.model.RemoteConfigItem
import state.LoadState
import state.LoadingState
import updateui.UpdatePrompt
import widget.LoadingIndicator

/**
 * The update prompt of [config] (the developer menu's update test): putting it off calls
 * onUpdateAction(false), updating runs onCancelAction, which starts the APK download; while the
 * download runs ([downloadProgressPercentage] is loading) the dialog shows the progress indicator.
 */
@Composable
fun AppUpdateDialog(
    config: RemoteConfigItem,
    downloadProgressPercentage: LoadState<*>?,
    onUpdateAction: (Boolean) -> Unit,
    onCancelAction: () -> Any?,
) {
    if (downloadProgressPercentage == LoadingState) LoadingIndicator()
    else UpdatePrompt(config, { onUpdateAction(false) }, onCancelAction)
}
