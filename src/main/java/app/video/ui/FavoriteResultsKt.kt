package app.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.video.PlayerViewModel
import com.evtanex.nova.core.logging.NovaLogger
import org.koin.androidx.compose.koinViewModel

private val logger by NovaLogger()

@Composable
fun ObserveFavoriteResults() {
    val viewModel = koinViewModel<PlayerViewModel>()

    // Two separate effects run as independent coroutines, so neither load waits for the other;
    // both restart if the view model instance changes.
    LaunchedEffect(viewModel) {
        loadViewCounts(viewModel)
    }

    LaunchedEffect(viewModel) {
        filterAvailableItems(viewModel)
    }
}
