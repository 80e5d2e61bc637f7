/*
 * Lays out the video player screen, with a full-screen toggle bound to the given system bars
 * controller.
 */
package app.calreria

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.systembars.SystemBarsController
import app.systembars.toggleFullScreen
import app.video.PlayerViewModel
import app.video.ui.ObserveFavoriteResults
import org.koin.androidx.compose.koinViewModel

// Video screen body: a full-size scaffold hosting the player content, followed by the favourite-result observer.
val VideoScreenScaffoldLambda: @Composable (SystemBarsController) -> Unit = { systemUiController ->
    Scaffold(modifier = Modifier.fillMaxSize()) { it ->
        val localContext = LocalContext.current
        val viewModel: PlayerViewModel = koinViewModel()
        // Applies the Scaffold's inner padding so the player isn't hidden behind its bars.
        val modifier = Modifier.padding(it)
        // Recomposes the body each time the player's video state gets a new value.
        val state = viewModel.video.collectAsState().value
        run {
            // The lambda captures the controller and context, so full screen is toggled only when
            // it is called, not during composition.
            VideoScreenContent(modifier, state, viewModel, { toggleFullScreen(systemUiController, localContext) })
        }
    }
    ObserveFavoriteResults()
}
