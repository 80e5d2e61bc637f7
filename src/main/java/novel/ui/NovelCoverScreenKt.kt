/*
 * Builds a cover-browsing screen and a view that renders a PagerViewModel's load state. The screen
 * is a Scaffold with a top bar from ScreenContentLambda and a body from NovelCoverScreenContent.
 * The view shows a spinner, a horizontal row of cover cards, an empty-result text or an error
 * text. It collects two flows from the view model: the UI state, and the nullable string flow
 * rawHtmlFlow, which is lazyState's value cast to a flow. It hands that string to each cover card.
 * Clicking a cover goes through NavGraphActions.onNovelClick, and both its success and failure
 * callbacks lead to the same reader navigation.
 */
package novel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.flow.Flow
import novel.ui.PagerViewModel as NovelResultsViewModel
import app.chapter.NovelCoverCard
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import shortvideo.ui.ScreenContentLambda
import widget.LoadingIndicator

/**
 * The Scaffold's innerPadding is handed straight to NovelCoverScreenContent. onNavigateToList goes
 * only to the top bar.
 */
@Composable
fun TestNovelCoverScreen(onNavigateToList: NavCallback, onNovelClick: NavGraphActions) {
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        topBar = {
            ScreenContentLambda(onNavigateToList, 2).invoke()
        },
        content = { innerPadding ->
            NovelCoverScreenContent(onNovelClick).invoke(innerPadding)
        }
    )
}

/**
 * Displays a horizontal row of novel covers.
 */
@Composable
fun NovelResultsView(modifier: Modifier, onNovelClick: NavGraphActions) {
    // koinViewModel resolves the instance through Koin, scoped to the current ViewModelStoreOwner,
    // so recompositions reuse the same view model.
    val viewModel: NovelResultsViewModel = koinViewModel()
    // rawHtml stays null until the cast flow emits. Each card receives whatever value it holds at
    // that recomposition.
    val rawHtml by viewModel.rawHtmlFlow.collectAsState(null)
    val uiState by viewModel.uiStateFlow.collectAsState(null)

    // Both flows start as null. While uiState is null, or of any type other than the three handled
    // ones, the else branch draws nothing.
    when (val state = uiState) {
        is LoadingState -> {
            // Loading Spinner
            LoadingIndicator(modifier)
        }
        is LoadSuccess -> {
            val novels = state.data // Extract the list from the success state
            // A successful load with an empty list shows the no-results text rather than an empty
            // row.
            if (novels.isNotEmpty()) {
                // Display the row of covers
                LazyRow(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each card's click calls onNovelClick with page 0 and ranking "0". Whether
                    // that succeeds or fails, the reader opens for the novel's id with its
                    // readMode, or with an empty mode when readMode is null.
                    items(novels) { novel ->
                        NovelCoverCard(
                            novel = novel,
                            rawHtml = rawHtml,
                            onCoverClick = {
                                onNovelClick.onNovelClick(
                                    img = novel.coverUrl,
                                    ranking = 0.toString(),
                                    page = 0,
                                    onSuccess = {
                                        onNovelClick.onReaderNavigate(
                                            mode = novel.readMode?:"",
                                            nv = novel.id,
                                        )},
                                    onFailure = {
                                        onNovelClick.onReaderNavigate(
                                            mode = novel.readMode?:"",
                                            nv = novel.id,
                                        )}
                                )
                            }
                        )
                    }
                }
            } else {
                // Display "No Results" if data is empty but successful
                Text(
                    text = "查無小說",
                    style = MaterialTheme.typography.body1
                )
            }
        }
        is ErrorState -> {
            // Display Error Message
            Text(
                text = "${state.error}",
                modifier = Modifier.padding(8.dp).fillMaxWidth(),
                style = MaterialTheme.typography.body1
            )
        }
        else -> {}
    }
}

/** The cover list's cover AES key (the view model's lazyState), which the covers are drawn with. */
@Suppress("UNCHECKED_CAST")
private val NovelResultsViewModel.rawHtmlFlow: Flow<String?> get() = lazyState.value as Flow<String?>
