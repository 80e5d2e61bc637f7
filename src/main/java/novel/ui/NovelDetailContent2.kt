/*
 * Builds the novel detail screen. A view model resolved for the novel id supplies the detail,
 * related items, chapters, loading flag, query and reading record as lifecycle-aware state. That
 * state, together with remembered header, scroll and toggle state, is passed into a body laid out
 * behind a modal bottom sheet that shows the chapter list. Header height and offset are shared
 * between the nested scroll connection and a derived progress value. The same sheet state is given
 * to both the sheet content and the body.
 */
package novel.ui

import actions.ActionCallback
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import callbacks.SimpleCallback
import common.ChapterSheetContent
import common.ScrollStateReader
import navigation.ScreenNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import shortvideo.ui.ServiceProviderLambda
import scaffold.ContentPadding
import selection.ChapterSelector
import widgets.StateCombiner
import novel.ui.OffsetNestedScrollConnection as HeaderOffsetTracker

class NovelDetailContent2(
    val novelId: String,
    val viewModelFactory: ActionCallback,
    val chapterSelector: ChapterSelector,
    val viewModelStoreSource: SimpleCallback,
    val navigator: ScreenNavigator,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(padding: ContentPadding) {
        val parameters = remember(novelId) { ServiceProviderLambda(novelId, 2) }
        // The view model is resolved through Koin with novelId as its construction parameter.
        val vm = koinViewModel<NovelViewModel>(parameters = { parametersOf(novelId) })
        // Runs the load effect when it enters the composition and again only when vm changes, and
        // cancels it when the composable leaves.
        LaunchedEffect(vm, NovelDetailLoadEffect(vm))
        // Each flow is collected only while the lifecycle is at least STARTED. Until a flow first
        // emits, the given initial value is used: null, an empty list or false.
        val novelDetail = vm.novelDetail.collectAsStateWithLifecycle(null).value
        val relatedItems = vm.relatedItems.collectAsStateWithLifecycle(emptyList()).value
        val subtitle = vm.subtitle.collectAsStateWithLifecycle(null).value
        val chapters = vm.chapters.collectAsStateWithLifecycle(emptyList()).value
        val isLoading = vm.isLoading.collectAsStateWithLifecycle(false).value
        val query = vm.query.collectAsStateWithLifecycle(null).value
        val readingRecord = vm.readingRecord.collectAsStateWithLifecycle(null).value
        // The last read chapter, otherwise the first chapter of the list.
        var currentChapterId: String? = readingRecord?.chapterId
        // With no record and an empty chapter list, the id stays null until the chapters flow
        // emits.
        if (currentChapterId == null) {
            currentChapterId = chapters.firstOrNull()?.id
        }
        // These states are remembered without keys, so they survive recomposition and are not
        // reset by a change of novelId.
        val headerHeight = remember { mutableStateOf(0) }
        val headerOffset = remember { mutableStateOf(0f) }
        // derivedStateOf recomputes only when states read inside the combiner change, and it
        // notifies readers only when its result differs.
        val headerProgress =
            remember {
                derivedStateOf(
                    StateCombiner(headerOffset, headerHeight, 11),
                )
            }
        val scrollState = rememberScrollState()
        // Turns scroll changes into a derived value, so readers recompose only when the computed
        // result changes.
        val scrollValue =
            remember {
                derivedStateOf(
                    ScrollStateReader(scrollState, 1),
                )
            }
        val toggleState = remember { mutableStateOf(false) }
        val measuredHeight = remember { mutableStateOf(0.dp) }
        // The connection is created once and holds the same offset and height states that feed
        // headerProgress.
        val headerTracker = remember { HeaderOffsetTracker(headerOffset, headerHeight) }
        val coroutineScope = rememberCoroutineScope()
        // The sheet starts hidden. skipHalfExpanded makes it open straight to full expansion, and
        // confirmChange can reject a requested value change.
        val sheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                confirmValueChange = SheetValueCallbacks.confirmChange,
                skipHalfExpanded = true,
            )
        val f = 12
        // Only the top corners are rounded, with a 12 dp radius, to match a sheet that rises from
        // the bottom.
        val shape =
            RoundedCornerShape(
                topStart = f.dp,
                topEnd = f.dp,
            )
        // The sheet content is rebuilt on each recomposition, so it always receives the current
        // chapters and the current chapter id.
        val sheet =
            ChapterSheetContent(chapters, currentChapterId, sheetState, viewModelFactory, novelId, 1)
        val body =
            NovelDetailBody(
                novelDetail?.isFavorite == true, viewModelFactory, vm, headerTracker, chapterSelector, scrollState,
                headerProgress, viewModelStoreSource, novelDetail, subtitle, chapters,
                currentChapterId,
                relatedItems, coroutineScope, sheetState, novelId, navigator,
                query,
                scrollValue, headerHeight, toggleState, measuredHeight,
            )
        // The sheet lambda is called with the ColumnScope receiver, and the body is drawn beneath
        // the sheet and its scrim.
        ModalBottomSheetLayout(
            sheetContent = { sheet(this) },
            sheetState = sheetState,
            sheetShape = shape,
        ) {
            body()
        }
    }
}
