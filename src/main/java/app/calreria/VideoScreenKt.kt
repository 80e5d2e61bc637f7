/*
 * Builds the video screen in Compose. The entry point wraps a scaffold lambda in system bar
 * colors, and the content composable picks a layout from the current orientation. In landscape it
 * passes mute state and callbacks to a landscape composable. Otherwise the portrait layout stacks
 * a 16:9 player box, a divider and a lower box that fills the remaining height. The player view
 * model comes from Koin, and the page state collected in the content composable flows down into
 * the portrait player.
 */
package app.calreria

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.flow.ActionLambda2
import model.Video as MediaItem
import app.theme3.SystemBarColors
import app.video.ContextActionLambda
import app.video.PlayerViewModel
import app.video.ui.ValueCallbackAction
import app.video.ui.VideoPlayerComponents
import app.video.ui.VideoScreenDebugInfoPanel
import app.video.ui.VideoScreenLandscape
import app.video.ui.VideoStats
import com.evtanex.nova.core.logging.NovaLogger
import org.koin.androidx.compose.koinViewModel
import playback.WatchPermission as VideoPageState
import playback.VideoPlayState
import widget.ProgressView

private val logger = NovaLogger()

@Composable
fun VideoScreen() {
    SystemBarColors(
        null,
        content = VideoScreenScaffoldLambda,
    )
}

@Composable
fun VideoScreenContent(
    modifier: Modifier,
    mediaItem: MediaItem?,
    playerViewModel: PlayerViewModel,
    onAction: () -> Unit,
) {
    // Reading orientation from LocalConfiguration makes this recompose on rotation, so the branch
    // below switches layouts without extra state.
    val orientation = LocalConfiguration.current.orientation
    val context = LocalContext.current
    // Starts as null until the paging flow emits, so the portrait player first receives a null
    // page state. It is collected in both orientations but only passed on in portrait.
    val pageState = playerViewModel.pagingFlow.collectAsState(initial = null).value
    if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
        // Delegating through `by` reads the view model's state, so a change in mute status
        // recomposes only this branch.
        val isMuted: Boolean by playerViewModel.isMuted
        // Keyed on onAction, so the wrapper is rebuilt only when a different callback instance
        // arrives and is otherwise reused across recompositions.
        val onActionCallback: () -> Unit = remember(onAction) { ValueCallbackAction({ onAction() }, 4) }
        VideoScreenLandscape(
            isMuted,
            onActionCallback,
            onAction,
            ActionLambda2(17, playerViewModel, context),
        )
    } else {
        VideoScreenPortrait(
            modifier = modifier
                .statusBarsPadding()
                .fillMaxSize(),
            mediaItem = mediaItem,
            pageState = pageState,
            onAction = onAction,
        )
    }
}

@Composable
fun VideoScreenPortrait(
    modifier: Modifier,
    mediaItem: MediaItem?,
    pageState: VideoPageState?,
    onAction: () -> Unit,
) {
    // Passed as onProgress, so progress values reported by the player view are dropped here.
    val noOp: Function1<Float, Unit> = {}
    val context = LocalContext.current
    Column(modifier) {
        // 16:9 player area
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
        ) {
            // Koin resolves view models per ViewModelStoreOwner, so this and the lookup in the
            // lower box return the same instance within one owner.
            val playerViewModel: PlayerViewModel = koinViewModel<PlayerViewModel>()
            // Bound method references keep the player view decoupled from the view model while
            // still calling this instance.
            val onSeek = playerViewModel::seekTo
            val onTogglePlay: Function0<Unit> = playerViewModel::togglePlayback
            val onSkipPreview: Function0<Unit> = playerViewModel::setSkipPreview
            val playState: VideoPlayState by playerViewModel.progressState
            val canSeek: Boolean by playerViewModel.canSeek
            val contextAction: () -> Unit = ContextActionLambda(context, 1)
            VideoPlayerComponents.videoPlayerView(
                pageState = pageState,
                playState = playState,
                isFullscreen = false,
                canSeek = canSeek,
                onSkipPreview = onSkipPreview,
                onTogglePlay = onTogglePlay,
                onSeek = onSeek,
                onAction = onAction,
                onProgress = noOp,
                onContextAction = contextAction,
            )
            // Box stacks its children, so the stats overlay is drawn over the player at its start
            // edge, vertically centered.
            VideoStats(Modifier.align(Alignment.CenterStart))
        }
        Divider()
        // weight(1f) gives this box all Column height left after the player and divider. For
        // example, on a 360dp-wide screen the player takes 202.5dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Until a media item exists, only a centered progress indicator is shown in place of
            // the list.
            if (mediaItem != null) {
                val playerViewModel: PlayerViewModel = koinViewModel<PlayerViewModel>()
                // Both lists start empty, so the LazyColumn first renders with no rows until the
                // flows emit.
                val items by playerViewModel.actors.collectAsState(initial = emptyList())
                val resultItems by playerViewModel.popularVideos.collectAsState(initial = emptyList())
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 32.dp),
                    content = LazyColumnContent(
                        items,
                        resultItems,
                        context,
                    )
                )
                // Declared after the list, so the debug panel is drawn on top of it along the
                // bottom edge.
                VideoScreenDebugInfoPanel(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                )
            } else {
                ProgressView(
                    Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
