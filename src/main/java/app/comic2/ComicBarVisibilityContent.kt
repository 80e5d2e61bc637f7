/*
 * Connects the comic reader's view model to the chapter reader screen. It collects two event flows
 * as lifecycle-aware state and turns whether each event carries text into flags for the screen. It
 * also builds the click handlers from the navigator, the comic id and the sheet state.
 */
package app.comic2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import effects.AppConfig
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AnimatedVisibilityScope.ComicBarVisibilityContent(
    viewModel: ComicReaderViewModel,
    visibleState: State<Boolean>,
    navigator: AppConfig,
    comicId: String,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // The current flow is read from queryEventFlow on each recomposition and collected starting
    // from null, so the query flag stays false until an event with text arrives.
    val queryState = viewModel.queryEventFlow.value.collectAsStateWithLifecycle(null)
    val statusEvent = viewModel.statusEventFlow.value.collectAsStateWithLifecycle(null)
    ChapterReaderScreen(
        null,
        visibleState.value,
        statusEvent.value?.text != null,
        queryState.value?.text != null,
        ReadComicClickLambda(navigator, comicId, statusEvent, 0),
        LaunchAction(scope, sheetState, 1),
        viewModel::toggleFavorite,
        ReadComicClickLambda(navigator, comicId, queryState, 1)
    )
}
