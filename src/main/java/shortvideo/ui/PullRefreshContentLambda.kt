/*
 * Builds the body of the short-videos screen: a full-size pull-to-refresh box holding a themed
 * title bar and the video feed, with the refresh indicator over the top center. pullRefreshState
 * drives both the pullRefresh modifier and the indicator. refreshingState supplies whether a
 * refresh is running.
 */
package shortvideo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import app.theme3.AppBarThemeData
import app.ui.component.BackgroundContainer
import app.video.NavCallback

class PullRefreshContentLambda(
    val pullRefreshState: PullRefreshState,
    val viewModel: ShortVideosViewModel,
    val bodyContent: NavGraphActions,
    val title: String,
    val adSlot: NavCallback,
    val refreshingState: State<Boolean>
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(containerScope: BoxScope) {
        // The pullRefresh modifier sits on the outer box, so a drag anywhere over the title or the
        // feed updates the same state the indicator reads.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Read during composition, so the title bar takes the background of the nearest
                // provided theme.
                val background = AppBarThemeData.current.background
                BackgroundContainer(
                    background = background,
                    content = {
                        TitleContent(
                            title = title,
                            adSlot = adSlot
                        )
                    }
                )
                // Keyed on viewModel, so the effect starts once on entering composition and
                // restarts only when a different view model is passed.
                LaunchedEffect(viewModel, LaunchedEffectCoroutine(viewModel, null))
                ShortVideoFeed(Modifier.fillMaxSize(), bodyContent, null, null)
            }
            // Placed after the column inside the box, so it is drawn above the title and the feed.
            PullRefreshIndicator(
                refreshing = refreshingState.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
