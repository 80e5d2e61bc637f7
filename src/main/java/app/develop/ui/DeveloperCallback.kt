/*
 * Mode decides how this one-argument callback casts its three stored values and the value it
 * receives. The value is a Boolean dialog answer for modes 0, 1, 3 and 4, an ActivityResult for
 * mode 5, and a LazyListScope for list-building modes. The constructors fix which object lands in
 * each slot, so a wrong type only fails as a ClassCastException when the callback is invoked.
 */
package app.develop.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import app.auth.showStyledToast
import appupdate.IgnoreVersionTask as ComicBrowseCoroutine
import appupdate.AppUpdateViewModel as ComicBrowseViewModel
import app.discover.navigation.NavGraphActions
import app.model.ConfigPriority
import app.model.ContentType
import app.model.Hotline
import app.model.RemoteConfigItem
import novel.ui.NovelItemContent
import app.calreria.ClickActionHandler
import app.actions.ChapterInfo
import app.coroutines.AppDispatchers
import app.update.ui.logger
import app.video.ui.ScreenLambda
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class DeveloperCallback(
    val first: Any?,
    val third: Any?,
    val second: Any?,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * The primary order is first, third, second, so the config goes to first, the view model to
     * third and the context to second, matching what mode 3 casts.
     */
    constructor(config: RemoteConfigItem, context: Context, viewModel: UpdateDialogViewModel) :
        this(config, viewModel, context, 3)

    // kind 6 (its constructor): DataStore internals (SimpleActor), merged in by the minifier; the library jar holds them

    constructor(viewModel: HotlineViewModel, hotline: Hotline, state: MutableState<*>) :
        this(state, viewModel, hotline, 1)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The dialog state is set to false before the answer is checked, so the dialog
                // closes either way. Only true starts EnvConfigSyncCoroutine on the IO dispatcher.
                val booleanValue = value as Boolean
                (first as MutableState<Boolean>).value = false
                if (booleanValue) {
                    val handler = ClickActionHandler((second as Context), 28)
                    val viewModel = third as EnvConfigurationViewModel
                    viewModel.viewModelScope.launch(AppDispatchers.io) { EnvConfigSyncCoroutine(viewModel, handler) }
                }
            }
            1 -> {
                // Only a confirmed answer dispatches RouteRemovedAction for the hotline. Either
                // way the pending hotline becomes null, which closes the dialog.
                if (value as Boolean) {
                    val viewModel = third as HotlineViewModel
                    viewModel.dispatchAction<RouteRemovedAction>(second as Hotline)
                }
                (first as MutableState<Hotline?>).value = null
            }
            2 -> {
                // Rows go in this fixed order: the banner, a ScreenLambda row with the text,
                // addItems for four content types in the order shown, and then one row per
                // hotline.
                val scope = value as LazyListScope
                scope.item(content = BannerItemContent)
                val text = second as String
                val viewModel = third as HotlineViewModel
                scope.item { ScreenLambda(6, viewModel, text)(this) }
                addItems(scope, ContentType.TrafficOnly)
                addItems(scope, ContentType.BandwidthOnly)
                addItems(scope, ContentType.BandwidthFirst)
                addItems(scope, ContentType.Legacy)
                val iterator = (first as List<*>).iterator()
                var i = 0
                while (iterator.hasNext()) {
                    val hotline = iterator.next()
                    // next - 1 equals i at that iteration, so each row gets its zero-based
                    // position; the third hotline gets index 2.
                    val next = i + 1
                    scope.item(
                        content = { RouteSettingItem(next - 1, hotline as Hotline, viewModel) }
                    )
                    i = next
                }
            }
            3 -> {
                val booleanValue = value as Boolean
                val force = ConfigPriority.Force
                val priority = (first as RemoteConfigItem).priority
                val context = second as Context
                // A forced config shows the refusal toast whatever the answer is. Otherwise the
                // ignore toast appears only for true. Both paths clear pendingUpdate.
                if (force == priority) {
                    context.showStyledToast("用戶拒絕強制更新，正式流程中將關閉App")
                } else if (booleanValue) {
                    context.showStyledToast("使用者希望忽略此版本的更新")
                }
                (third as UpdateDialogViewModel).pendingUpdate.value = null
            }
            4 -> {
                val booleanValue = value as Boolean
                val force = ConfigPriority.Force
                val config = first as RemoteConfigItem
                // exitProcess does not return, so for a forced config neither the ignore-version
                // launch nor the callback in second runs.
                if (force == config.priority) {
                    exitProcess(0)
                }
                if (booleanValue) {
                    val viewModel = third as ComicBrowseViewModel
                    val version = config.version
                    viewModel.viewModelScope.launch(block = ComicBrowseCoroutine(viewModel, version))
                }
                (second as () -> Unit).invoke()
            }
            5 -> {
                val result = value as ActivityResult
                logger.debug("resultCode = ${result.resultCode}")
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. OK relaunches the stored
                // intent, cancel shows the allow-install toast, and other codes do nothing.
                if (-1 == result.resultCode) {
                    (first as ManagedActivityResultLauncher<Intent, *>).launch(third as Intent)
                } else if (result.resultCode == 0) {
                    (second as Context).showStyledToast("請允許安裝")
                }
            }
            // kind 6: DataStore internals (SimpleActor), merged in by the minifier; the library jar holds them
            else -> {
                // Every mode outside 0 to 5 lands here. It adds one lazy item per chapter, drawn
                // by NovelItemContent from the list, the string in third and the actions in
                // second.
                val scope = value as LazyListScope
                val list = first as List<ChapterInfo>
                scope.items(
                    list.size,
                    itemContent = composableLambdaInstance(1130690748, true, NovelItemContent(list, third as String, second as NavGraphActions))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}

/** The member-API list's first row: the line-picking algorithm (ComposableSingletons2). */
private val BannerItemContent get() = ComposableSingletons2.lambdaApiRouteItem
