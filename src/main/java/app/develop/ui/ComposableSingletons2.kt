/*
 * Holds composable lambdas as fields of one object, so each is built once and the same instance is
 * reused by developer-settings screens. Most are RowScope text labels for buttons and menu items.
 * The LazyItemScope ones render entries of a lazy list. Two of those keep remembered state that
 * decides whether a Dialog shows. One reads the current route from DeveloperViewModel and copies
 * its bearer header, and one embeds DetailViewModel's API-setting content. The two getters at the
 * end return existing label lambdas under other names.
 */
package app.develop.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.model.ApiErrorException
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.calreria.ClickActionHandler
import app.remote.ApiRequests
import org.koin.androidx.compose.koinViewModel

internal object ComposableSingletons2 {

    val lambdaPreviewDomainItem: @Composable RowScope.() -> Unit = {
        Text("新增 - 影片預覽加速域名")
    }

    val lambdaHdDomainItem: @Composable RowScope.() -> Unit = {
        Text("新增 - 影片高清加速域名")
    }

    val lambdaImageDomainItem: @Composable RowScope.() -> Unit = {
        Text("新增 - 圖片下載加速域名")
    }

    val lambdaDivider: @Composable LazyItemScope.() -> Unit = {
        Divider()
    }


    val lambdaUseLabel: @Composable RowScope.() -> Unit = {
        Text(text = "使用")
    }

    val lambdaCheckStatusLabel: @Composable RowScope.() -> Unit = {
        Text(text = "檢測目前狀態")
    }

    val lambdaDeveloperCloseButton: @Composable RowScope.() -> Unit = {
        Text(text = "關閉")
    }

    /**
     * The dialog shows only while errorDialogExpanded is true. The list action and
     * ErrorMessageContent receive the same state object, so what they write to it decides
     * visibility.
     */
    val lambdaFatalErrorTest: @Composable LazyItemScope.() -> Unit = {

        val errorDialogExpanded = remember {
            // remember keeps the flag across recompositions; without it every recomposition would
            // reset it to false and the dialog could not stay open.
            mutableStateOf(false)
        }

        ListTile(
            title = "測試嚴重錯誤對話筐",
            subtitle = "ShowFatalError",
            onClick = remember { app.develop.ui.ToggleStateAction(errorDialogExpanded, 0) }::invoke
        )

        if (errorDialogExpanded.value) {
            // Nothing here writes errorDialogExpanded on dismiss, so closing depends on code that
            // was handed the state.
            Dialog(
                onDismissRequest = TestStep.NOOP_ONE,
                content = { ErrorMessageContent(state = errorDialogExpanded) }
            )
        }
    }

    val lambdaDialogCloseButton: @Composable RowScope.() -> Unit = {
        Text(text = "關閉")
    }

    /**
     * Same pattern as the fatal-error entry, but the state is a nullable ApiErrorException. Null
     * means no dialog, and a non-null value both opens it and is passed to ButtonContentLambda.
     */
    val lambdaMaintenanceTest: @Composable LazyItemScope.() -> Unit = {

        val reasonState = remember {
            mutableStateOf<ApiErrorException?>(null)
        }

        ListTile(
            title = "測試維護模式",
            onClick = remember { app.develop.ui.ToggleStateAction(reasonState, 5) }::invoke
        )

        reasonState.value?.let {
            // it is the non-null exception read during this composition. ButtonContentLambda(...)
            // builds a composable, and the trailing () invokes it inside the dialog content.
            Dialog(
                onDismissRequest = TestStep.NOOP_TWO,
                content = { ButtonContentLambda(it, reasonState)() }
            )
        }
    }

    /**
     * route is collected as Compose state, so the subtitle recomposes whenever routeStateFlow
     * emits. With a null route, ?.let yields null and toString() shows the text "null".
     */
    val lambdaAccessTokenItem: @Composable LazyItemScope.() -> Unit = {

        val context = LocalContext.current
        val clipboard = LocalClipboardManager.current
        val viewModel = koinViewModel<DeveloperViewModel>()
        val route = viewModel.routeStateFlow.collectAsState()

        ListTile(
            title = "AccessToken (點擊可複製貼到Postman)",
            subtitle = route.value?.let {
                with(ApiRequests) { it.bearerHeader() }
            }.toString(),
            maxLines = 2,
            // Copies the bearer header, then tells the user it is on the clipboard.
            onClick = {
                route.value?.let {
                    // The click reads route.value at click time, so it copies the header for the
                    // current route; with a null route nothing is copied and no handler runs.
                    clipboard.setText(AnnotatedString(with(ApiRequests) { it.bearerHeader() }))
                    ClickActionHandler(context, 27)(null)
                }
            }
        )
    }

    val lambdaRandomTextButton: @Composable RowScope.() -> Unit = {
        Text(text = "隨機")
    }

    /**
     * The tile has no trailing widget and an empty onClick, so only the subtitle composed from
     * MemberApiSettingLambda adds anything beyond the title.
     */
    val lambdaApiRouteItem: @Composable LazyItemScope.() -> Unit = {

        val viewModel = koinViewModel<DetailViewModel>()

        AppListTile(
            title = "API線路挑選演算法",
            subtitle = { MemberApiSettingLambda(0, viewModel)() },
            trailing = null,
            onClick = {},
        )
    }

    val lambdaAddRouteButton: @Composable RowScope.() -> Unit = {
        Text(text = "新增線路")
    }

    val lambdaNormalUpdateTest: @Composable RowScope.() -> Unit = {
        Text("測試一般更新")
    }

    val lambdaForceUpdateTest: @Composable RowScope.() -> Unit = {
        Text("測試強制更新")
    }

    /** A CDN domain's menu: its first item makes the domain the category's own (ActionClickHandler kind 10). */
    val primaryItemContent get() = lambdaUseLabel

    /** Its second item checks the domain now (app.flow.DispatchLambda kind 14). */
    val secondaryItemContent get() = lambdaCheckStatusLabel
}
