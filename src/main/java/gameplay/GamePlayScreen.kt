/*
 * Decodes the GamePlayRoute from the current back-stack entry, wraps its four fields in a
 * GameArgument and hands that to Koin as the GameViewModel's parameter. A disposable effect keyed
 * on that view model runs ScreenLambda kind 6 and returns its result as the effect's disposal. The
 * page composes nothing until the view model's errorState is a LoadSuccess whose data holds at
 * least one url. It then shows that first url in a full-size WebView with JavaScript and DOM
 * storage turned on.
 */
package gameplay

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.toRoute
import app.filter.ui.ScreenLambda
import app.home.data.GameArgument
import app.home.data.GameId
import state.LoadSuccess
import app.systembars.rememberSystemBarsController
import app.wallet.GameViewModel
import effects.currentEntry
import game.navigation.GamePlayRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The game of the route, full screen in its orientation (ScreenLambda kind 6 sets it, hides the
 * bars and enters the game); the page loads the first address that entering the game gives.
 */
@Composable
fun GamePlayScreen() {
    // currentEntry casts the view-model store owner to a back-stack entry, so this only works when
    // composed as a NavHost destination whose route is GamePlayRoute.
    val route = currentEntry().toRoute<GamePlayRoute>()
    // Keyed on the route, so the same GameArgument object is reused across recompositions and a
    // new one is built only when the route changes.
    val argument = remember(route) { GameArgument(GameId(route.id), route.tpCode, route.type, route.orientation) }
    val viewModel = koinViewModel<GameViewModel> { parametersOf(argument) }
    val context = LocalContext.current
    val controller = rememberSystemBarsController()
    // When the view model instance changes, the effect is disposed and run again; the cast
    // requires ScreenLambda to return a DisposableEffectResult.
    DisposableEffect(viewModel) {
        ScreenLambda(argument, context, viewModel, controller, 6)(this) as DisposableEffectResult
    }
    val entered by viewModel.errorState.collectAsStateWithLifecycle(null)
    // Early return: while errorState is null, is not a LoadSuccess, or its urls are empty, nothing
    // below is composed.
    val url = ((entered as? LoadSuccess)?.data?.urls?.firstOrNull())?.toString() ?: return
    // update runs on each recomposition, and the address comparison stops it from reloading a page
    // that is already showing.
    AndroidView(
        factory = { WebView(it).apply { settings.javaScriptEnabled = true; settings.domStorageEnabled = true } },
        modifier = Modifier.fillMaxSize(),
        update = { if (it.url != url) it.loadUrl(url) },
    )
}
