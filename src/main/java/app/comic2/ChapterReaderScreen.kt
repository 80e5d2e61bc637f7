package app.comic2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.video.ui.compose
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.filter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import app.video.ui.asComposable
import app.video.ui.rememberComposableLambda
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.settings2.SettingsRepository
import app.settings2.dataStore
import effects.AppConfig
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/** The comic reader (ReadComicScreen's file class). */
object ChapterReaderScreen {
    /**
     * The reader of [comicId] opened at [chapterId]: ReadComicScreenLambda2 under the system UI controller, the first
     * load and the selected chapter's pictures started once per view model. The bottom bar's chapter buttons work once a chapter's pictures are in;
     * the chapter id stands in for the title until the chapter is there. The operation tip shows until
     * it has been read once (the settings store's flag). The sheet's page state is [enableProgressAutoRecovery], when
     * [progressPreferenceLoader], if given, agrees.
     */
    @Composable
    operator fun invoke(comicId: String, chapterId: String, progressPreferenceLoader: (() -> Boolean)?, enableProgressAutoRecovery: Boolean) {
        val viewModel = koinViewModel<ComicReaderViewModel> { parametersOf(comicId, chapterId) }
        val navigator = koinInject<AppConfig>()
        val scope = rememberCoroutineScope()
        LaunchedEffect(viewModel) {
            viewModel.initFlow.value
            viewModel.getImageFlow() // the selected chapter's pictures, from now on
        }
        val chapter = viewModel.selectedChapterOut.collectAsState()
        val pages = viewModel.chapterList.collectAsState()
        val shown = remember { derivedStateOf { chapter.value != null } }
        val recover = rememberUpdatedState(enableProgressAutoRecovery && progressPreferenceLoader?.invoke() != false)
        val ready = remember { derivedStateOf { !pages.value.pagingIsLoading && chapter.value != null } }
        val tipSeen = remember(viewModel) {
            viewModel.readerPreferences.settings.appContext.dataStore.data.map { it[SettingsRepository.comicHaveReadOperationTips] ?: false }
        }.collectAsState(initial = true)
        val content = ReadComicScreenLambda2(shown, recover, chapter, navigator, comicId, viewModel, ready, scope, tipSeen, chapterId)
        rememberComposableLambda(-1438829404, true, content, currentComposer, 0)
            .asComposable<@Composable (SystemUiController) -> Unit>()(rememberSystemUiController())
    }

    /**
     * The chapter's pictures, top to bottom, in the shared ComicReaderViewModel of this destination. Scrolling hides the
     * bars ([actions]); when a scroll stops, the first visible picture is saved as the reading position.
     */
    @Composable
    operator fun invoke(actions: NestedScrollReset, modifier: Modifier = Modifier) {
        val viewModel = koinViewModel<ComicReaderViewModel>()
        val context = LocalContext.current
        val pages = viewModel.chapterList.collectAsState()
        val listState = rememberLazyListState()
        LaunchedEffect(listState) {
            snapshotFlow { listState.isScrollInProgress }
                .filter { scrolling -> !scrolling && pages.value.images.isNotEmpty() }
                .collect { VisibleItemPositionSaver(viewModel, pages, false, context, listState)() }
        }
        // The view model's scroll requests (the saved reading position, once the chapter's pictures are in) move the list.
        val scrolling = remember { derivedStateOf { listState.isScrollInProgress } }
        val timestamp = remember { mutableLongStateOf(0L) }
        LaunchedEffect(listState) { ReadPositionSaveRunner(viewModel, this, listState, timestamp, scrolling) }
        LazyColumn(modifier.fillMaxSize().nestedScroll(actions), state = listState) {
            items(pages.value.images) { image ->
                AsyncImage(image?.url, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            }
        }
    }

    /** The pictures as compiled code calls them (ReadComicScreen's AnimatedVisibility content): a null [modifier] is the default. */
    fun render(modifier: Modifier?, actions: NestedScrollReset, composer: Composer, changed: Int) =
        composer.compose { invoke(actions, modifier ?: Modifier) }
}
