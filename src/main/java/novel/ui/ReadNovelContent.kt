/*
 * Builds the reader's bottom controls from the view model's toggle flows and the book page state:
 * an optional progress panel, an optional settings panel and the bottom bar, stacked in a
 * top-aligned column. When isFirstPage is set, page numbers shown to the panel are shifted down by
 * one, and the panel's page callback adds that one back before writing currentPage. Both panels
 * dismiss through resetToggles, while the bar's sheet action toggles the bottom sheet in
 * sheetScope.
 */
package novel.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState
import app.wallet.MultiActionTask

private class ReadNovelContent(
    private val viewModel: NovelViewModel2,
    private val isFirstPage: Boolean,
    private val pageState: MutableState<PTQBookPageViewState>,
    private val isFullscreen: Boolean,
    private val scope: CoroutineScope,
    private val sheetScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        val showProgressPanel = viewModel.primaryToggleState
            .collectAsStateWithLifecycle(initialValue = false).value
        val showSettingPanel = viewModel.secondaryToggleState
            .collectAsStateWithLifecycle(initialValue = false).value
        val pages = (viewModel.pagerState.value as StateFlow<Int>)
            .collectAsStateWithLifecycle(initialValue = 0).value
        // currentPage must be non-null here, or the !! throws during composition.
        val page = pageState.value.currentPage!!
        val index = if (isFirstPage) page - 1 else page
        // count always equals index and drives the previous/next bounds; for example, with
        // isFirstPage set, currentPage 1 gives 0, so canPrevious is false.
        val count = if (isFirstPage) page - 1 else page
        val canPrevious = count > 0
        // pages comes from pagerState's flow and starts at 0, so canNext stays false until a real
        // count arrives.
        val canNext = count < pages - 1
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (showProgressPanel) {
                progressPanel(
                    Modifier.weight(1f),
                    pages,
                    index,
                    canPrevious,
                    canNext,
                    { value: Int -> pageState.value = pageState.value.copy(currentPage = value + if (isFirstPage) 1 else 0) },
                    LaunchCoroutineLambda(scope, pageState, 0),
                    LaunchCoroutineLambda(scope, pageState, 1),
                    viewModel::resetToggles
                )
            }
            if (showSettingPanel) {
                settingPanel(
                    Modifier.weight(1f),
                    viewModel::resetToggles
                )
            }
            // The bottom bar always renders below any open panels, which share the remaining
            // height through weight(1f).
            bottomBar(
                Modifier,
                isFullscreen,
                showProgressPanel,
                showSettingPanel,
                { sheetScope.launch { ToggleBottomSheet(sheetState)() } },
                viewModel::toggleProgress,
                viewModel::toggleSetting,
                { MultiActionTask(27, viewModel, context)() }
            )
        }
    }
}
