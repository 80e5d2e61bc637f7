package shortvideo.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.video.NavCallback
import com.evtanex.nova.core.logging.NovaLogger

private val logger = NovaLogger()

@Composable
fun FlyingHeartScreen(
    navigator: NavCallback
) {
    // Only the top bar is filled; statusBarsPadding keeps it below the status bar and kind 0
    // selects its title.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            ScreenContentLambda(navigator, 0)()
        }
    ) {}
}
