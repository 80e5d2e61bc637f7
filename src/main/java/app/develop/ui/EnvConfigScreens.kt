/*
 * Holds the environment settings screen and its restart button. The screen wraps its content in
 * SystemBarColors. RebirthButton keeps a remembered dialog flag that the button sets. While that
 * flag is true, it shows a confirmation dialog.
 */
package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.component.PositiveButton
import androidx.lifecycle.viewModelScope
import app.calreria.ClickActionHandler
import app.coroutines.AppDispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.theme3.SystemBarColors

/**
 * 環境設定畫面
 */
@Composable
fun EnvConfigurationScreen() {

    SystemBarColors { EnvConfigurationScreenLambda(it) }
}

/**
 * 重新啟動按鈕，點擊後顯示是否套用目前設定並重新啟動的確認對話框
 */
@Composable
fun RebirthButton(modifier: Modifier) {
    val context = LocalContext.current
    val vm = koinViewModel<EnvConfigurationViewModel>()
    // The flag is remembered so the dialog stays open across recompositions until onResult clears
    // it.
    val showRebirthDialog = remember { mutableStateOf(false) }
    PositiveButton(
        modifier = modifier,
        title = "重新啟動",
        onClick = remember { ToggleStateAction(showRebirthDialog, 10) }::invoke
    )
    if (showRebirthDialog.value) {
        // onResult clears the flag before anything else, so both confirm and cancel close the
        // dialog. The sync runs in viewModelScope on the IO dispatcher, so it is tied to the view
        // model's lifetime rather than to this composable.
        android.support.v4.media.session.b_2.c(
            message = "是否套用目前設定並且重新啟動？",
            // Confirming saves the settings, then restarts the app (ClickActionHandler 28 shows a failure instead).
            onResult = { confirmed ->
                showRebirthDialog.value = false
                if (confirmed) vm.viewModelScope.launch(AppDispatchers.io) { EnvConfigSyncCoroutine(vm, ClickActionHandler(context, 28)) }
            }
        )
    }
}
