/*
 * Builds the device-ID settings screen inside SystemBarColors, taking AppConfig and
 * DeviceIdViewModel from Koin by default. It also supplies an apply button that asks for
 * confirmation before running its callback.
 */
package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme3.SystemBarColors
import app.ui.component.PositiveButton
import app.wallet.FlagResetCallback
import effects.AppConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun DeviceIdSettingScreen(
    settings: AppConfig = koinInject(),
    viewModel: DeviceIdViewModel = koinViewModel(),
) {
    SystemBarColors {
        // DeviceIdSettingScaffold returns a composable function, which is invoked at once with the
        // value SystemBarColors passes in.
        DeviceIdSettingScaffold(settings, viewModel)(it)
    }
}

/**
 * 套用按鈕：呼叫 [PositiveButton]，點擊後彈出 [FlagResetCallback] 確認對話框。
 */
@Composable
fun ApplyButton(modifier: Modifier = Modifier, onConfigApply: () -> Unit) {
    // The flag survives recomposition. A click sets it, and the confirmation is composed only
    // while it stays true. FlagResetCallback gets this state along with the apply callback.
    val showDialog = remember { mutableStateOf(false) }
    PositiveButton(
        modifier = modifier,
        title = "套用 \u0026 重新啟動",
        onClick = { showDialog.value = true },
    )
    if (showDialog.value) {
        android.support.v4.media.session.b_2.c(
            message = "是否套用目前設定並且重新啟動？\n此重啟會清除搜尋紀錄跟還原教學設定",
            onResult = FlagResetCallback(showDialog, onConfigApply, 0),
        )
    }
}
