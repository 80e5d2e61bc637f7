/*
 * Builds the comic detail screen in two layers. The overload taking raw view-model values starts
 * two effects and stops composing when there is no user detail. Otherwise it packs its values into
 * state holders and one action callback that dispatches by type. The overload taking state holders
 * then lays out a Scaffold with ComicDetailBottomBar and passes everything, with the scaffold
 * padding, to ComicDetailBody. The scroll state, sheet state and coroutine scope pass through both
 * layers unchanged, so the caller owns them.
 */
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
import app.compose.ReaderSettings
import app.comic2.ReadPositionViewModel as ComicDetailViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import app.comic.model.BottomSheetRequest
import app.comic.navigation.NavRouteData
import app.compose.CompositionLocals
import app.dialog.QueuedDialog
import app.video.NavCallback
import effects.AppConfig

/**
 * Inner layer: it takes holders that are already built and keeps no state of its own. onAction and
 * viewModel reach both the bottom bar and the body.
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
    // navigationBarsPadding is applied before fillMaxSize, so the scaffold fills the space inside
    // the navigation bar insets. The body gets the scaffold's paddingValues as its first argument,
    // which keeps it clear of the bottom bar.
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

/**
 * The detail screen as ComicDetailScreenContent hands it over: the view model's values are turned into the
 * scaffold's state holders. A chapter's route goes to [onNavigateToReader], a NavCallback to [onBack]; a dialog
 * the view model picks ([singleDialogId]) opens the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComicDetailContent(
    imageListEmpty: Boolean,
    isChapterLoading: Boolean,
    onBack: (NavCallback) -> Unit,
    viewModel: ComicDetailViewModel,
    nestedScrollConnection: NestedScrollConnection,
    onNavigateToReader: (NavRouteData) -> Unit,
    scrollState: ScrollState,
    reachedScrollEnd: Boolean,
    imageList: List<BottomSheetRequest>,
    currentChapterId: String?,
    userDetail: ComicDetail?,
    inflightDialogs: List<QueuedDialog>,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    comicId: String,
    onNavigateToWebView: AppConfig,
    singleDialogId: String?,
    syncAllResult: Boolean?,
    isDetailCompleted: Boolean,
    scrollableData: Int,
    maxScrollPx: MutableState<Int>,
    showBottomMenu: Boolean,
    onBottomMenuVisibilityChange: (Boolean) -> Unit,
    bottomMenuHeight: MutableState<Dp>,
) {
    // This effect sits before the null return below, so it still runs when there is no user
    // detail. Each new scrollableData value restarts it and copies the value into maxScrollPx; for
    // example, 0 then 1800 leaves maxScrollPx at 1800.
    LaunchedEffect(scrollableData) { maxScrollPx.value = scrollableData }
    // Keyed on singleDialogId. A change to a non-null id restarts the effect, which suspends in
    // sheetState.show(). A change to null restarts it and does nothing, so the sheet is not hidden
    // here.
    LaunchedEffect(singleDialogId) { if (singleDialogId != null) sheetState.show() }
    // With no user detail, composition stops here and nothing is drawn, but the two effects above
    // stay active.
    val comic = userDetail ?: return
    // Lets nestedScrollConnection take part in scrolls that start inside the detail content.
    Box(Modifier.nestedScroll(nestedScrollConnection)) {
        // onAction picks the callback by runtime type: NavRouteData goes to the reader,
        // NavCallback to onBack and Boolean to the bottom menu. Anything else, including null, is
        // dropped. chapters is empty whenever imageListEmpty is true, whatever imageList holds.
        // shareText joins title and code with one space, so "Ruins" and "42" give "Ruins 42".
        // selectedTab starts at 0 and survives recomposition. showSheet and showDialog are rebuilt
        // when their key changes. The composition local must hold a ReaderSettings or the cast
        // throws.
        ComicDetailContent(
            showBottomBar = comic.isFavorite,
            onAction = { action ->
                when (action) {
                    is NavRouteData -> onNavigateToReader(action)
                    is NavCallback -> onBack(action)
                    is Boolean -> onBottomMenuVisibilityChange(action)
                }
            },
            viewModel = viewModel,
            chapterListState = ChapterListState(currentChapterId, isChapterLoading),
            readerSettings = CompositionLocals.Local.current as ReaderSettings,
            scrollState = scrollState,
            detailState = rememberUpdatedState(isDetailCompleted),
            comic = comic,
            title = comic.title,
            tags = comic.tagNames,
            description = comic.summary,
            chapters = if (imageListEmpty) emptyList() else imageList,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            shareText = "${comic.title} ${comic.code}",
            dialogState = DialogState(inflightDialogs, singleDialogId),
            category = ComicCategory(comic.categoryId, comic.categoryType),
            historyState = rememberUpdatedState(syncAllResult),
            selectedTab = remember { mutableStateOf(0) },
            showSheet = remember(showBottomMenu) { mutableStateOf(showBottomMenu) },
            showDialog = remember(singleDialogId) { mutableStateOf(singleDialogId != null) },
        )
    }
}
