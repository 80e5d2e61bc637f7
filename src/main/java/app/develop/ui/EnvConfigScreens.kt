package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import component.PositiveButton
import org.koin.androidx.compose.koinViewModel
import app.theme3.TransparentSystemBars

/**
 * 環境設定畫面
 */
@Composable
fun EnvConfigurationScreen() {

    TransparentSystemBars.SystemBarColors(content = EnvConfigurationContentHolder.screenContent)
}

/**
 * 重新啟動按鈕，點擊後顯示是否套用目前設定並重新啟動的確認對話框
 */
@Composable
fun RebirthButton(modifier: Modifier) {
    val context = LocalContext.current
    val vm = koinViewModel<EnvConfigurationViewModel>()
    // Starts false and is remembered, so the dialog stays open across recomposition until the
    // callback changes the flag.
    val showRebirthDialog = remember { mutableStateOf(false) }
    PositiveButton(
        modifier = modifier,
        text = "重新啟動",
        onClick = remember { ToggleStateAction(showRebirthDialog, 10) }
    )
    // The dialog is composed only while the flag is true. Confirming passes the flag, view model
    // and context to the callback.
    if (showRebirthDialog.value) {
        android.support.v4.media.session.b_2.c(
            message = "是否套用目前設定並且重新啟動？",
            onConfirm = DeveloperCallback(showRebirthDialog, vm, context, 0)
        )
    }
}
