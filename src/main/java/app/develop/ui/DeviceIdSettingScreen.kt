package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme3.SystemBarColors
import app.ui.component.PositiveButton
import app.wallet.FlagResetCallback
import effects.AppConfig
import app.chapter.ActionClickHandler
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Both defaults come from Koin, so previews or tests can pass their own instances.
 */
@Composable
fun DeviceIdSettingScreen(
    settings: AppConfig = koinInject(),
    viewModel: DeviceIdViewModel = koinViewModel(),
) {
    SystemBarColors {
        DeviceIdSettingScaffold(settings, viewModel)
    }
}

/**
 * 套用按鈕：呼叫 [PositiveButton]，點擊後彈出 [FlagResetCallback] 確認對話框。
 */
@Composable
fun ApplyButton(modifier: Modifier = Modifier, onConfigApply: ActionClickHandler) {
    // remember keeps the dialog flag across recompositions. It resets to false once the button
    // leaves composition.
    val showDialog = remember { mutableStateOf(false) }
    PositiveButton(
        modifier = modifier,
        text = "套用 \u0026 重新啟動",
        disableReason = null,
        onClick = { showDialog.value = true },
    )
    // Either answer closes the dialog. onConfigApply runs only when the user confirms.
    if (showDialog.value) {
        FlagResetCallback(
            message = "是否套用目前設定並且重新啟動？\n此重啟會清除搜尋紀錄跟還原教學設定",
            onResult = { confirmed: Boolean ->
                showDialog.value = false
                if (confirmed) onConfigApply()
            },
        )
    }
}
