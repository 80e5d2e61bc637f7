package shortvideo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.video.NavCallback
import org.koin.androidx.compose.koinViewModel

@Composable
fun FlyingHeartScreen(
    navigator: NavCallback
) {
    // statusBarsPadding keeps the top bar below the status bar and kind 0 selects its title.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            ScreenContentLambda(navigator, 0)()
        }
    ) { padding ->
        // A double tap on the test background adds a flying heart where it landed.
        val viewModel: OffsetListViewModel = koinViewModel()
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .pointerInput(viewModel) { TapGestureCollector(viewModel).collect(this) }
        ) {
            TestBackgroundLabel()
        }
    }
}
