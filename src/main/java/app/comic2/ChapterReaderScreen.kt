package app.comic2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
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
     * load started once per view model. The bottom bar's chapter buttons work once a chapter's pictures are in;
     * the chapter id stands in for the title until the chapter is there. The operation tip shows until
     * it has been read once (the settings store's flag). The sheet's page state is [enableProgressAutoRecovery], when
     * [progressPreferenceLoader], if given, agrees.
     */
    @Composable
    operator fun invoke(comicId: String, chapterId: String, progressPreferenceLoader: (() -> Boolean)?, enableProgressAutoRecovery: Boolean) {
        val viewModel = koinViewModel<ComicReaderViewModel> { parametersOf(comicId, chapterId) }
        val navigator = koinInject<AppConfig>()
        val scope = rememberCoroutineScope()
        LaunchedEffect(viewModel) { viewModel.initFlow.value }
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
}

