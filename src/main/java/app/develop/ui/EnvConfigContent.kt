/*
 * Builds the developer settings list: one invoke call appends rows to a LazyListScope in a fixed
 * order, from values captured at construction and from the view model. Rows show build, device,
 * login and endpoint details. Tapping a row hands an index to DebugMenuAction,
 * ClearCredentialsAction, BooleanActionDispatcher or DispatchLambda, and those decide what
 * happens. The app's signing certificates are read from PackageManager and shown only after
 * passing through md5().
 */
package app.develop.ui

import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.flow.DispatchLambda
import app.model.Hotline
import app.remote.md5

/**
 * The String values are snapshots taken when the object is built, so a later login or config
 * change shows up only in a newly built EnvConfigContent.
 */
class EnvConfigContent(
    private val viewModel: DeveloperViewModel,
    private val lastLoginIp: String?,
    private val lastLoginRegion: String?,
    private val deviceId: String?,
    private val apiConfig: Hotline?,
    private val cdnDomain: String?,
    private val cdnPreviewDomain: String?,
    private val context: android.content.Context,
) : (LazyListScope) -> Unit {
    /**
     * Each call appends the whole row set again, so it should run once per list build. The call
     * order here is the on-screen row order.
     */
    override fun invoke(scope: LazyListScope) {
        scope.addAppListTileItem(title = "打包日期", subtitle = "2025-07-07")
        scope.addAppListTileItem(title = "包名", subtitle = viewModel.appInfo.applicationId)
        val appSettings = viewModel.appInfo.site
        scope.addAppListTileItem(
            title = "分站識別代碼",
            subtitle = "${appSettings.name} (${appSettings.key})"
        )
        // ClearCredentialsAction gets index 0 here and 1 in the later DeveloperScreenItems row,
        // and the index tells the two uses apart.
        scope.addAppListTileItem(
            title = "邀請代理碼",
            subtitle = viewModel.featureName,
            desc = "點擊可清除代理邀請碼（需重啟）",
            action = ClearCredentialsAction(viewModel, context, 0)
        )
        // Null values are interpolated as the text null, so a missing region gives "x (null)".
        scope.addAppListTileItem(
            title = "最後登入位置",
            subtitle = "$lastLoginIp ($lastLoginRegion)"
        )
        // Shows whatever text the view model's textHolder holds when the rows are built.
        scope.addAppListTileItem(
            title = "XFF header(透過ipify抓取)",
            subtitle = viewModel.textHolder.text
        )
        scope.addAppListTileItem(
            title = "裝置型號",
            desc = "Build.BRAND Build.MODEL",
            subtitle = "${Build.BRAND} ${Build.MODEL}"
        )
        scope.addAppListTileItem(
            title = "作業系統版本",
            desc = "Build.VERSION.RELEASE",
            subtitle = Build.VERSION.RELEASE
        )
        scope.item(content = ComposableSingletons2.lambdaDivider)
        // The DeveloperScreenItems block for index 13 is built and invoked inside the item, so it
        // composes in that lazy item's scope.
        scope.item { app.ui.component.DeveloperScreenItems(DebugMenuAction(viewModel, 13), 2).invoke(this) }
        scope.item { SectionSpacer() }

        // deviceId.toString() turns a null id into the text null instead of failing.
        scope.addAppListTileItem(
            title = "裝置ID",
            desc = deviceId.toString(),
            subtitle = "更多",
            action = DebugMenuAction(viewModel, 14)
        )
        scope.item { app.ui.component.DeveloperScreenItems(ClearCredentialsAction(viewModel, context, 1), 1).invoke(this) }

        // With no api config the safe call yields null, so the row reads 目前:null.
        scope.addAppListTileItem(
            title = "會員API線路設定",
            desc = "目前:${apiConfig?.name}",
            subtitle = "更多",
            action = DebugMenuAction(viewModel, 15)
        )
        scope.addAppListTileItem(
            title = "CDN域名設定",
            desc = "高清 $cdnDomain\n預覽 $cdnPreviewDomain",
            subtitle = "更多",
            action = DebugMenuAction(viewModel, 16)
        )
        scope.addAppListTileItem(
            title = "OSS設定檔案線路",
            desc = "透過oss桶子撈取的線路清單",
            subtitle = "更多",
            action = DebugMenuAction(viewModel, 17)
        )
        // From here each test row passes its own DebugMenuAction index: 18, 19, then 1 through 12.
        // Indices 13 to 17 are used by earlier rows.
        scope.addAppListTileItem(
            title = "測試UP主",
            desc = "測試UP主相關功能",
            action = DebugMenuAction(viewModel, 18)
        )
        scope.addAppListTileItem(
            title = "測試短視頻清單",
            desc = "測試短視頻清單",
            action = DebugMenuAction(viewModel, 19)
        )
        scope.addAppListTileItem(
            title = "測試短視頻愛心動畫",
            desc = "測試短視頻愛心動畫",
            action = DebugMenuAction(viewModel, 1)
        )
        scope.addAppListTileItem(
            title = "測試App更新",
            desc = "測試App一般更新以及強制更新流程",
            action = DebugMenuAction(viewModel, 2)
        )
        scope.addAppListTileItem(
            title = "測試影片封面顯示方式",
            desc = "測試CROP + ALIGNMENT",
            action = DebugMenuAction(viewModel, 3)
        )
        scope.addAppListTileItem(
            title = "測試漫畫封面顯示方式",
            desc = "測試漫畫封面顯示方式",
            action = DebugMenuAction(viewModel, 4)
        )
        scope.addAppListTileItem(
            title = "測試漫畫內頁",
            desc = "測試漫畫內頁",
            action = DebugMenuAction(viewModel, 5)
        )
        scope.addAppListTileItem(
            title = "測試閱讀漫畫頁",
            desc = "測試閱讀漫畫頁",
            action = DebugMenuAction(viewModel, 6)
        )
        scope.addAppListTileItem(
            title = "測試下載漫畫內頁",
            desc = "測試閱讀漫畫頁",
            action = DebugMenuAction(viewModel, 7)
        )
        scope.addAppListTileItem(
            title = "測量影片封面下載時間",
            desc = "批次測量不同線路下載影片封面的時間",
            action = DebugMenuAction(viewModel, 8)
        )
        scope.addAppListTileItem(
            title = "測試取款頁面",
            desc = "測試取款頁面",
            action = DebugMenuAction(viewModel, 9)
        )
        scope.addAppListTileItem(
            title = "測試遊戲Play頁面",
            desc = "測試遊戲Play頁面",
            action = DebugMenuAction(viewModel, 10)
        )
        scope.addAppListTileItem(
            title = "測試小說封面頁面",
            desc = "小說封面列表展示",
            action = DebugMenuAction(viewModel, 11)
        )
        scope.addAppListTileItem(
            title = "廣告下載花費時間",
            desc = "測試前記得先清除緩存(快取)",
            action = DebugMenuAction(viewModel, 12)
        )
        // DispatchLambda also receives the list scope and context. Its 19 is an argument to a
        // different class than DebugMenuAction's 19 above.
        scope.addAppListTileItem(
            title = "分享logs至其他App",
            desc = "分享logs至其他App",
            action = DispatchLambda(scope, context, viewModel, 19)
        )
        // State rows read .value when the rows are built. BooleanActionDispatcher indices 0, 1 and
        // 3 pair each toggle with its own state field.
        scope.addStateListItem(
            state = viewModel.configState.value,
            title = "測試慢啟動動畫",
            desc = "開啟時，會加上啟動延遲，以測試慢啟動動畫功能",
            action = BooleanActionDispatcher(viewModel, 0)
        )
        scope.addStateListItem(
            state = viewModel.themeState.value,
            title = "顯示公告及彈出式廣告",
            desc = "測試時可以關閉，加速測試流程",
            action = BooleanActionDispatcher(viewModel, 1)
        )
        val packageName = viewModel.appInfo.applicationId
        // Any thrown failure, such as an unknown package or a transform result that is not a
        // String, is caught and turned into a message holding the exception text.
        val signatureText = runCatching {
            // Each API level requests the signing flag it knows
            val signatures = (if (Build.VERSION.SDK_INT >= 28) {
                // On API 28+ signingInfo may be null. The safe call plus orEmpty then leave an
                // empty array, and the joined text is empty.
                context.packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo
                    ?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    .signatures
            }).orEmpty()

            // Each Signature is mapped through MultiLambda.onCancel and cast to String, then
            // joined with the default ", " separator, so two signers give "a, b".
            signatures.joinToString(
                transform = { MultiLambda.onCancel(it) as String }
            )
        }.getOrElse { "取得簽名失敗(${it.localizedMessage})" }

        // md5() is applied to the text whatever its origin, so a failure message is also shown
        // only in hashed form.
        scope.addAppListTileItem(
            title = "簽名",
            desc = signatureText.md5()
        )
        // TestStep.THROW_CASE is passed as the tap action directly rather than built from the view
        // model.
        scope.addAppListTileItem(
            title = "測試閃退",
            desc = "",
            action = TestStep.THROW_CASE
        )
        // Shared composable lambdas from ComposableSingletons2 supply the divider and the fixed
        // test rows, including the access token row at the end.
        scope.item(content = ComposableSingletons2.lambdaDivider)
        scope.item(content = ComposableSingletons2.lambdaFatalErrorTest)
        scope.item(content = ComposableSingletons2.lambdaMaintenanceTest)
        scope.addStateListItem(
            title = "冷啟動模式下，清除快取",
            desc = "每次重啟時，清除快取，觸發重新下載圖片資源 (模擬第一次啟動的狀態)",
            state = viewModel.mainState.value,
            action = BooleanActionDispatcher(viewModel, 3)
        )
        scope.item(content = ComposableSingletons2.lambdaAccessTokenItem)
    }

}

/** The gap between two sections of the developer list. */
@Composable
fun SectionSpacer() = Spacer(Modifier.height(16.dp))
