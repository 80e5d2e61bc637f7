package app.comic2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.comic.data.ComicCategory
import app.comic.CollectionItem as ComicDetail
import app.detail.ComicDetailBottomBar
import app.dialog.DialogState
import app.locals.ReaderSettings
import app.comic2.ReadPositionViewModel as ComicDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Detail screen scaffold. State holders are passed on as State objects rather than their values,
 * so they are read inside the body and recompose there, not here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComicDetailContent(
    showBottomBar: Boolean,
    onAction: (Any?) -> Unit,
    viewModel: ComicDetailViewModel,
    chapterListState: ChapterListState,
    readerSettings: ReaderSettings,
    scrollState: ScrollState,
    detailState: State<*>,
    comic: ComicDetail,
    title: String,
    tags: List<*>,
    description: String,
    chapters: List<*>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    shareText: String,
    dialogState: DialogState,
    category: ComicCategory,
    historyState: State<*>,
    selectedTab: MutableState<*>,
    showSheet: MutableState<*>,
    showDialog: MutableState<*>,
) {
    // navigationBarsPadding comes first, so the whole scaffold, bottom bar included, sits above
    // the system navigation bar. The body's padding values then keep content clear of the bottom
    // bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding().fillMaxSize(),
        bottomBar = { ComicDetailBottomBar(showBottomBar, onAction, viewModel) },
    ) { paddingValues ->
        ComicDetailBody(
            paddingValues,
            chapterListState,
            readerSettings,
            scrollState,
            viewModel,
            detailState,
            comic,
            title,
            tags,
            description,
            chapters,
            coroutineScope,
            sheetState,
            onAction,
            shareText,
            dialogState,
            category,
            historyState,
            selectedTab,
            showSheet,
            showDialog,
        )
    }
}
