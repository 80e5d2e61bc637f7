package novel.ui

import actions.ActionCallback
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.actions.ChapterInfo2
import app.actions.NovelInfo
import effects.AppConfig
import kotlinx.coroutines.CoroutineScope
import novel.theme.NovelScreenThemeData

/**
 * The novel detail under its chapter sheet: NovelDetailScaffold (bottom bar, then NovelDetailContent) over the
 * states NovelDetailContent2 holds, handed on in the order the scaffold takes them.
 */
@OptIn(ExperimentalMaterialApi::class)
fun NovelDetailBody(
    isLoading: Boolean, onRead: ActionCallback, viewModel: NovelViewModel, headerTracker: OffsetNestedScrollConnection,
    theme: NovelScreenThemeData, scrollState: ScrollState, headerProgress: State<Float>, onBack: () -> Unit,
    novel: NovelInfo?, title: String?, chapters: List<ChapterInfo2>, currentChapterId: String?, tags: List<String>,
    coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState, novelId: String, navigator: AppConfig,
    query: NovelInfo?, scrollValue: State<Int>, headerHeight: MutableState<Int>, showSpacer: MutableState<Boolean>,
    spacerHeight: MutableState<Dp>,
): @Composable () -> Unit = {
    NovelDetailScaffold(
        isLoading, onRead, viewModel, headerTracker, theme, scrollState, headerProgress, onBack, novel, title.orEmpty(),
        chapters, currentChapterId, tags, coroutineScope, sheetState, novelId, navigator, query, scrollValue,
        headerHeight, showSpacer, spacerHeight,
    )
}
