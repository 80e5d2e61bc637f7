/*
 * Builds a developer screen for trying the app update flow against a MemberApiSettingViewModel.
 * Two full-width buttons start a normal and a forced update test. Once updateInfoState emits, the
 * latest and current versions, the update strategy and tappable download links appear below them.
 * While foreground holds a config, an update dialog is drawn over the list. It shows apkStatusFlow
 * progress and sends update and cancel back through the view model. A non-null errorState is then
 * passed to DownloadAndInstallApk.
 */
package app.develop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.model.VersionFormatter
import app.ui.component.AppUpdateDialog
import app.update.ui.DownloadAndInstallApk
import app.wallet.MultiActionTask

/**
 * 測試版本更新內容元件
 */
@Composable
internal fun TestAppUpdateContent(viewModel: MemberApiSettingViewModel, paddingValues: PaddingValues) {
    // The scaffold padding is applied first, then an 8dp inner margin, so the content stays clear
    // of the bars.
    Box(
        // 版本更新內容
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .padding(8.dp), contentAlignment = Alignment.TopStart
    ) {
        // The context is read once here and shared by both button actions and the dialog's update
        // callback.
        val context = LocalContext.current

        // 取得版本更新參數
        val appConfig = viewModel.foreground.collectAsState(null).value

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onCheckUpdate and onForceUpdateClick select which action each button runs, and ComposableSingletons2 supplies
            // the labels.
            Button(onClick = LaunchAction.onCheckUpdate(viewModel, context), modifier = Modifier.fillMaxWidth(), content = ComposableSingletons2.lambdaNormalUpdateTest)

            Button(onClick = LaunchAction.onForceUpdateClick(viewModel, context), modifier = Modifier.fillMaxWidth(), content = ComposableSingletons2.lambdaForceUpdateTest)

            // 檢查是否有新版本可以更新
            val updateInfo = viewModel.updateInfoState.collectAsState(initial = null).value

            // updateInfoState starts at null, so until it emits only the two buttons are shown.
            if (updateInfo != null) {
                Spacer(Modifier.height(16.dp))

                // 最新版本可供更新
                Text("可更新版本 = ${VersionFormatter.format(updateInfo.latestVersion)}")

                // 目前版本
                Text("目前版本 = ${VersionFormatter.format(updateInfo.currentVersion)}")

                // 更新策略
                Text("更新策略 = ${updateInfo.updateStrategy}")

                Text("下載連結")

                // Each tap builds a MultiActionTask of kind 20 carrying that link and runs it at
                // once.
                updateInfo.downloadLinks.forEach { link ->
                    // 下載連結
                    Text(
                        text = link, modifier = Modifier.clickable(
                            onClick = { MultiActionTask(20, viewModel, link)() }
                        )
                    )
                }
            }
        }

        // The dialog comes after the Column inside the Box, so it is drawn on top of it. Cancel
        // runs a MultiActionTask of kind 21 with the same config.
        if (appConfig != null) {
            AppUpdateDialog(
                config = appConfig,
                downloadProgressPercentage = viewModel.apkStatusFlow.collectAsState(initial = null).value,
                onUpdateAction = DeveloperCallback(
                    config = appConfig, context = context, viewModel = viewModel
                ),
                onCancelAction = MultiActionTask(21, viewModel, appConfig)
            )

            // errorState is collected only while a config is present. A null value renders
            // nothing.
            viewModel.errorState.collectAsState(initial = null).value?.let { DownloadAndInstallApk(it) }
        }
    }
}
