/*
 * Builds the comic detail screen. It gets a view model keyed by comicId from Koin and collects its
 * flows into plain values with lifecycle awareness. Everything is handed to ComicDetailContent
 * inside a modal bottom sheet layout whose sheet shows DialogBottomSheetContent. The screen owns
 * local scroll state: max scroll and viewport heights in pixels, a ScrollState, and the bottom
 * menu flag and height. It shares the two pixel holders with an OffsetScrollConnection, so the
 * connection and the end-of-scroll flag read the same values. The sheet and the body receive the
 * same sheet state and active dialog id.
 */
package app.comic2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import effects.AppConfig
import app.comic.navigation.NavRouteData
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.video.NavCallback
import app.systembars.FullScreenCallback

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComicDetailScreenContent(
    comicId: String,
    onBack: (NavCallback) -> Unit,
    onNavigateToReader: (NavRouteData) -> Unit,
    onNavigateToWebView: AppConfig,
    innerPadding: FullScreenCallback,
) {
    val viewModel =
        koinViewModel<ReadPositionViewModel> {
            parametersOf(comicId)
        }
    // Keyed on the view model instance, so getViewModeAction runs when the screen first composes
    // and runs again only if Koin returns a different instance.
    LaunchedEffect(viewModel) {
        viewModel.getViewModeAction()
    }
    // 状态
    val userDetail = viewModel.userDetail.collectAsStateWithLifecycle(initialValue = null).value
    val imageList = viewModel.imageList.collectAsStateWithLifecycle(initialValue = emptyList()).value
    val currentChapterId = viewModel.currentChapterId.collectAsStateWithLifecycle(initialValue = null).value
    val inflightDialogs = viewModel.inflightDialogs.collectAsStateWithLifecycle(initialValue = emptyList()).value
    val isChapterLoading = viewModel.isChapterLoading.collectAsStateWithLifecycle(initialValue = false).value
    val syncAllResult = viewModel.syncAllResult.collectAsStateWithLifecycle(initialValue = null).value
    val activeDialog = viewModel.dialogTriggerEffect.collectAsStateWithLifecycle(initialValue = null).value

    // The dialog chosen by the view model, else the first one in flight
    val activeSheetDialogId = activeDialog?.dialogId ?: inflightDialogs.firstOrNull()?.id

    val maxScrollPx = remember { mutableStateOf(0) }
    val viewportHeightPx = remember { mutableStateOf(0f) }
    val reachedScrollEnd = remember {
        // A measured max is required first. With maxScrollPx at 0 the flag stays false. With a max
        // of 1200 and a viewport of 1300 it is true, and with a viewport of 900 it is false.
        derivedStateOf { maxScrollPx.value > 0 && viewportHeightPx.value >= maxScrollPx.value }
    }

    val scrollableState = rememberScrollState(0)

    // Reads maxValue through derivedStateOf. Further down, any nonzero value marks the detail as
    // completed, and 0 means the content has no scroll range.
    val scrollableData = remember { derivedStateOf { scrollableState.maxValue } }

    var showBottomMenu by remember { mutableStateOf(false) }

    val bottomMenuHeight = remember { mutableStateOf(0.dp) }

    // Created once with no keys. It keeps the same two state holders, which stay valid because
    // remember returns the same objects on every recomposition.
    val nestedScrollConnection = remember {
        OffsetScrollConnection(
            viewportHeightPx,
            maxScrollPx,
        )
    }


    val coroutineScope = rememberCoroutineScope()
    // Starts hidden, accepts every state change and skips the half-expanded stop, so it moves only
    // between hidden and expanded.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { true },
        skipHalfExpanded = true
    )
    ModalBottomSheetLayout(
        sheetContent = {
            DialogBottomSheetContent(
                imageList = inflightDialogs,
                activeSheetDialogId,
                sheetState,
                onBack,
                comicId,
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 12.dp, topEnd = 12.dp,
            bottomStart = 0.dp, bottomEnd = 0.dp,
        ),
    ) {
        // showBottomMenu is owned here, and the child only reports changes through
        // onBottomMenuVisibilityChange. The same sheetState and activeSheetDialogId reach both
        // this body and the sheet content, and the body also gets the coroutine scope.
        ComicDetailContent(
            imageListEmpty = imageList.isEmpty(),
            isChapterLoading = isChapterLoading,
            onBack = onBack,
            viewModel = viewModel,
            nestedScrollConnection = nestedScrollConnection,
            onNavigateToReader = onNavigateToReader,
            scrollState = scrollableState,
            reachedScrollEnd = reachedScrollEnd.value,
            imageList = imageList,
            currentChapterId = currentChapterId,

            userDetail = userDetail,
            inflightDialogs = inflightDialogs,
            sheetState = sheetState,
            coroutineScope = coroutineScope,
            comicId = comicId,
            onNavigateToWebView = onNavigateToWebView,
            singleDialogId = activeSheetDialogId,
            syncAllResult = syncAllResult,
            isDetailCompleted = scrollableData.value != 0.toInt(),
            scrollableData = scrollableData.value,
            maxScrollPx = maxScrollPx,
            showBottomMenu = showBottomMenu,
            onBottomMenuVisibilityChange = { showBottomMenu = it },
            bottomMenuHeight = bottomMenuHeight,
        )
    }
}
