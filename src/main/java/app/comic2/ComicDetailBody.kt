/*
 * Renders a comic's detail body and the dialog shown in its bottom sheet. The body lays out the
 * title, category, tags and summary, then a start or continue line and one row per chapter. Each
 * tap wraps its chapter in a NavRouteData and hands it to onAction. The sheet finds the active
 * queued dialog by id, and its OK button first hides the sheet and then removes that dialog from
 * the ReadPositionViewModel queue.
 */
package app.comic2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comic.CollectionItem
import app.comic.data.ComicCategory
import app.comic.model.BottomSheetRequest
import app.comic.navigation.NavRouteData
import app.compose.ReaderSettings
import app.dialog.DialogState
import app.dialog.QueuedDialog
import app.video.NavCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** Where the detail's chapter list stands: the chapter reading goes on at, and whether chapters are loading. */
data class ChapterListState(val currentChapterId: String?, val isLoading: Boolean)

/**
 * The detail's body: title, category, tags and summary, a "start / continue reading" line and the chapters;
 * a tap hands the chapter's route to [onAction].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComicDetailBody(
    paddingValues: PaddingValues,
    chapterListState: ChapterListState,
    readerSettings: ReaderSettings,
    scrollState: ScrollState,
    viewModel: ReadPositionViewModel,
    detailState: State<*>,
    comic: CollectionItem,
    title: String,
    tags: List<*>,
    description: String,
    chapters: List<*>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onAction: (Any?) -> Unit,
    shareText: String,
    dialogState: DialogState,
    category: ComicCategory,
    historyState: State<*>,
    selectedTab: MutableState<*>,
    showSheet: MutableState<*>,
    showDialog: MutableState<*>,
) {
    /**
     * The scaffold's paddingValues go on before verticalScroll, so those insets stay fixed while
     * the inner 16dp padding scrolls with the content.
     */
    Column(Modifier.padding(paddingValues).verticalScroll(scrollState).padding(16.dp)) {
        Text(title)
        Text(category.type)
        Text(tags.joinToString(" "))
        Text(description)
        // While this is null, the start or continue line is left out entirely.
        val current = chapterListState.currentChapterId
        if (current != null) {
            // This shows "继续阅读" only when the current chapter matches comic.lastReadChapterId, and
            // "开始阅读" otherwise. Unlike the chapter rows, this route sets recoverLastReadPosition
            // to true.
            Text(
                if (current == comic.lastReadChapterId) "继续阅读" else "开始阅读",
                Modifier.fillMaxWidth().clickable { onAction(NavRouteData(comic.id, current, recoverLastReadPosition = true)) }.padding(vertical = 12.dp),
            )
        }
        // Because chapters is List<*>, only its BottomSheetRequest elements become rows and
        // anything else is skipped. An empty list yields no rows.
        chapters.filterIsInstance<BottomSheetRequest>().forEach { chapter ->
            Text(chapter.title, Modifier.fillMaxWidth().clickable { onAction(NavRouteData(comic.id, chapter.id)) }.padding(vertical = 8.dp))
        }
    }
}

/** The detail's bottom sheet: the queued dialog [activeDialogId] of [imageList], and an OK that hides and drops it. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DialogBottomSheetContent(
    imageList: List<QueuedDialog>,
    activeDialogId: String?,
    sheetState: ModalBottomSheetState,
    onBack: (NavCallback) -> Unit,
    comicId: String,
) {
    // parametersOf passes comicId into the Koin definition, so the view model is built for this
    // comic.
    val viewModel = koinViewModel<ReadPositionViewModel> { parametersOf(comicId) }
    val scope = rememberCoroutineScope()
    // With no matching id, or a null activeDialogId, this is null: the text is empty and OK only
    // hides the sheet.
    val dialog = imageList.firstOrNull { it.id == activeDialogId }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(dialog?.message ?: "")
        TextButton(onClick = {
            scope.launch {
                // hide() suspends until the sheet has hidden, so the dialog leaves the queue only
                // afterwards, and not at all if the coroutine is cancelled first.
                sheetState.hide()
                dialog?.let { viewModel.dismissDialog(it.id) }
            }
        }) { Text(stringResource(android.R.string.ok)) }
    }
}
