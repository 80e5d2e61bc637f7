package app.develop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.ui.component.PageTitleBar
import dispatch.DispatchLambda
import app.wallet.MultiActionTask

/**
 * Renders one developer-settings row picked by switchId. 0 and 1 select fixed rows, and any other
 * value falls through to the batch health-check row.
 */
class DevItemContent(
    private val model: DevelopViewModel,
    private val switchId: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (switchId) {
            0 -> {
                PageTitleBar(
                    title = "開啟預覽CDN狀態檢查",
                    icon = DialogComposables.cdnCheckIcon,
                    trailing = CdnDomainSwitchContentLambda(model)
                )
            }
            1 -> {
                // The expanded flag is remembered so it survives recomposition. The trailing
                // content and the click toggle share this same state object.
                val expand = androidx.compose.runtime.remember { mutableStateOf(false) }
                PageTitleBar(
                    title = "新增加速域名",
                    icon = DialogComposables.addDomainIcon,
                    trailing = DispatchLambda(9, expand, model),
                    onClick = androidx.compose.runtime.remember {
                        ToggleStateAction(expand, 0)
                    }
                )
            }
            else -> {
                // Context is read only in this branch because the batch task is the only row that
                // needs it.
                val context = LocalContext.current
                PageTitleBar(
                    title = "批次檢測所有加速域名健康狀態",
                    icon = DialogComposables.batchCheckIcon,
                    onClick = MultiActionTask(17, model, context)
                )
            }
        }
    }
}
