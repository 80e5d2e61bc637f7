package novel.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.actions.ChapterInfo
import app.actions.NovelRequest
import app.cms.ui.DetailScreenLambda
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import effects.AppConfig
import kotlinx.coroutines.CoroutineScope
import novel.theme.NovelScreenThemeData

/**
 * Lays out the novel detail screen. The bottom bar is built from the favorite flag and the
 * navigation actions, and the body receives every other argument unchanged. The states stay owned
 * by the caller.
 */
@Composable
fun NovelDetailScaffold(
    isFavorite: Boolean,
    viewModel: NavGraphActions,
    uiState: ClearButton,
    navigator: CategoryItem,
    novelDetail: NovelScreenThemeData,
    scrollState: ScrollState,
    pageState: State<Any>,
    onChapterClick: NavCallback,
    chapterItems: ChapterInfo,
    novelTitle: String,
    volumes: List<Volume>,
    novelAuthor: String,
    authors: List<Any>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    chapterId: String,
    shareData: AppConfig,
    readerSettings: NovelRequest,
    loadingState: State<Any>,
    errorState: MutableState<Any>,
    selectedChapter: MutableState<Any>,
    showSheet: MutableState<Any>
) {
    val navActions = viewModel
    // Navigation bar padding is applied before fillMaxSize, so the whole scaffold, bottom bar
    // included, stays above the system navigation bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding().fillMaxSize(),
        bottomBar = DetailScreenLambda(isFavorite, navActions, uiState, 2)
    ) { innerPadding ->
        ClickAction(
            navigator, novelDetail, scrollState, uiState, pageState, onChapterClick, chapterItems, novelTitle, volumes, novelAuthor, authors, coroutineScope, sheetState, navActions, chapterId, shareData, readerSettings, loadingState, errorState, selectedChapter, showSheet
        )
    }
}
