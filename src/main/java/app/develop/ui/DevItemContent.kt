/*
 * Renders one row of the developer settings list, chosen by switchId. 0 gives the CDN status-check
 * row with a switch as its trailing content. 1 gives the add-domain row, whose remembered expand
 * flag is shared by its trailing content and its click action. Any other value gives the batch
 * health-check row, which runs MultiActionTask when tapped.
 */
package app.develop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import dispatch.DispatchLambda
import app.wallet.MultiActionTask

class DevItemContent(
    private val model: DevelopViewModel,
    private val switchId: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only 0 and 1 are matched, so index 2 or any higher or negative index falls to the batch
        // health-check row.
        when (switchId) {
            0 -> {
                AppListTile(
                    title = "開啟預覽CDN狀態檢查",
                    subtitle = cdnStatusCaption,
                    trailing = { CdnDomainSwitchContentLambda(model)() },
                    onClick = {}
                )
            }
            1 -> {
                // Remembering the state keeps the expand flag across recompositions, so both
                // lambdas below see the same value.
                val expand = androidx.compose.runtime.remember { mutableStateOf(false) }
                AppListTile(
                    title = "新增加速域名",
                    subtitle = cdnManualAddCaption,
                    trailing = DispatchLambda(9, expand, model),
                    onClick = androidx.compose.runtime.remember {
                        // Wrapping the action in remember keeps one instance, so onClick stays the
                        // same reference on each recomposition.
                        ToggleStateAction(expand, 0)
                    }::invoke
                )
            }
            else -> {
                // The context is read here because LocalContext can only be read during
                // composition, not later inside the click lambda.
                val context = LocalContext.current
                AppListTile(
                    title = "批次檢測所有加速域名健康狀態",
                    subtitle = ossSpeedOkCaption,
                    trailing = null,
                    onClick = { MultiActionTask(17, model, context)() }
                )
            }
        }
    }
}

/** Row [index] of the developer list (see the class), as a lazy item's content. */
@Composable
fun LazyItemScope.DevItemContent(viewState: DevelopViewModel, index: Int): Unit = DevItemContent(model = viewState, switchId = index)(this)
