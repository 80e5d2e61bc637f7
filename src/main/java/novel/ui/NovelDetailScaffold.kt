/*
 * Lays out the novel detail screen as a Material Scaffold, with a bottom bar built from
 * DetailScreenLambda and a body from NovelDetailContent that receives the inner padding. The
 * function holds no state of its own. Every value, including the scroll, sheet and MutableState
 * holders, comes from the caller and is passed on unchanged, so changes to them travel between the
 * caller and the content.
 */
package novel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.actions.ChapterInfo
import actions.ActionCallback
import androidx.compose.ui.unit.Dp
import app.actions.ChapterInfo2 as Volume
import novel.model.NovelDetail
import novel.ui.NovelViewModel as ClearButton
import novel.ui.OffsetNestedScrollConnection as CategoryItem
import novel.ui.NovelDetailContent as ClickAction
import app.actions.NovelRequest
import app.cms.ui.DetailScreenLambda
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import effects.AppConfig
import kotlinx.coroutines.CoroutineScope
import novel.theme.NovelScreenThemeData

@Composable
fun NovelDetailScaffold(
    isFavorite: Boolean,
    viewModel: ActionCallback,
    uiState: ClearButton,
    navigator: CategoryItem,
    novelDetail: NovelScreenThemeData,
    scrollState: ScrollState,
    pageState: State<Float>,
    onChapterClick: () -> Unit,
    chapterItems: ChapterInfo?,
    novelTitle: String,
    volumes: List<Volume>,
    novelAuthor: String?,
    authors: List<String>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    chapterId: String,
    shareData: AppConfig,
    readerSettings: NovelDetail?,
    loadingState: State<Int>,
    errorState: MutableState<Int>,
    selectedChapter: MutableState<Boolean>,
    showSheet: MutableState<Dp>
) {
    // The ActionCallback passed in as viewModel reaches the content under this name, as its
    // fourteenth argument.
    val navActions = viewModel
    // navigationBarsPadding is applied before fillMaxSize, so the scaffold fills only the space
    // left after the navigation bar inset. The bottom bar calls the DetailScreenLambda result
    // directly with the current composer and 0. The content is NovelDetailContent applied to
    // innerPadding, so it stays clear of the bottom bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding().fillMaxSize(),
        bottomBar = { DetailScreenLambda(isFavorite, NavGraphActions(shareData, 3), uiState, 2)(currentComposer, 0) }
    ) { innerPadding ->
        ClickAction(
            navigator, novelDetail, scrollState, uiState, pageState, onChapterClick, chapterItems, novelTitle, volumes, novelAuthor, authors, coroutineScope, sheetState, navActions, chapterId, shareData, readerSettings, loadingState, errorState, selectedChapter, showSheet
        )(innerPadding)
    }
}
