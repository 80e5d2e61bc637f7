package app.video.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.model.MediaItem
import app.player.PlayerState
import app.ui.component.ActionState
import app.video.PlayerViewModel
import com.google.android.exoplayer2.PlaybackException
import org.koin.androidx.compose.koinViewModel
import playback.ButtonShapeStyle
import playback.PlaybackOptions
import playback.VideoPlayState
import playback.WatchPermission

/** The player view's state from the screens' progress: prepared once the video's length is known (canSeek). */
internal fun PlayerViewModel.playerState(progress: VideoPlayState, canSeek: Boolean): PlayerState {
    val duration = progress.progress.duration.inWholeMilliseconds
    val position = if (duration > 0) progress.progress.position.inWholeMilliseconds.toFloat() / duration else 0f
    return PlayerState(playbackState.value, canSeek, playerError.value as? PlaybackException, PlayerState.Timeline(duration, position))
}

/**
 * The landscape screen's player (VideoScreenLandscape): the player view in full screen, with the lock (onClose
 * takes the new lock state), back, the share button as its more button and the full-screen button leaving full
 * screen. The member's id and VIP flag, the playback options and the controls' show/hide are read by the view
 * itself, through the view model.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VideoPlayer(
    modifier: Modifier, progress: VideoPlayState, isLocked: Boolean, isLandscape: Boolean, playbackConfig: PlaybackOptions,
    onBack: () -> Unit, onClose: (Boolean) -> Any?, onClickUnlock: () -> Unit, userId: String?, mediaState: MediaItem?,
    onTogglePlay: () -> Unit, onSeek: (Float) -> Unit, isVip: Boolean, skipPreview: Boolean, onSkipPreview: () -> Unit,
    onShowControls: () -> Unit, onHideControls: () -> Unit, onShare: () -> Unit, onExitFullScreen: () -> Unit,
) {
    val viewModel = koinViewModel<PlayerViewModel>()
    VideoPlayerView(
        modifier = modifier,
        videoType = viewModel.pagingFlow.collectAsState().value ?: WatchPermission.Free,
        title = mediaState?.title,
        playerState = viewModel.playerState(progress, viewModel.canSeek.value),
        isLocked = isLocked,
        isFullscreen = isLandscape,
        muted = false,
        onSkipPreview = onSkipPreview,
        onPlayPause = onTogglePlay,
        onSeekTo = onSeek,
        onFullscreenClick = { onExitFullScreen() },
        onLockChange = { onClose(it) },
        onVolumeChange = PlayerEventHandler(viewModel, 1),
        onMoreClick = onShare,
        onNavigationBack = onBack,
    )
}

/** The portrait screen's call of the player view (VideoScreenPortrait), by the names it passes. */
object VideoPlayerComponents {
    /**
     * The player view under the portrait screen's names: onAction is the full-screen switch, onContextAction
     * leaves the screen, and each seek reaches onProgress before onSeek.
     */
    @Composable
    fun videoPlayerView(
        pageState: WatchPermission?, playState: VideoPlayState, isFullscreen: Boolean, canSeek: Boolean,
        onSkipPreview: () -> Unit, onTogglePlay: () -> Unit, onSeek: (Float) -> Unit, onAction: () -> Unit,
        onProgress: (Float) -> Unit, onContextAction: () -> Unit,
    ) {
        val viewModel = koinViewModel<PlayerViewModel>()
        VideoPlayerView(
            videoType = pageState ?: WatchPermission.Free,
            title = viewModel.video.collectAsState().value?.title,
            playerState = viewModel.playerState(playState, canSeek),
            isLocked = false,
            isFullscreen = isFullscreen,
            muted = false,
            onSkipPreview = onSkipPreview,
            onPlayPause = onTogglePlay,
            onSeekTo = { onProgress(it); onSeek(it) },
            onFullscreenClick = { onAction() },
            onVolumeChange = PlayerEventHandler(viewModel, 1),
            onMoreClick = {},
            onNavigationBack = onContextAction,
        )
    }

    /** The target time against the length over the player while a seek drag lasts (SeekPositionTextAction); it fades out a second after. */
    @Composable
    fun seekPositionText(modifier: Modifier, visible: Boolean, durationMillis: Long, threshold: ButtonShapeStyle, position: ButtonShapeStyle?) =
        AnimatedVisibility(visible, modifier, enter = fadeIn(), exit = fadeOut(tween(1000, 1000))) {
            SeekPositionTextContent(position, durationMillis, threshold)(this)
        }

    /**
     * The player view in compiled form, as its restart lambda (ForwardingComposable) calls it: run in [composer], a
     * set bit of [default] standing for that parameter's own default.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun videoPlayerView(
        modifier: Modifier?, videoType: WatchPermission, title: String?, playerState: PlayerState, isLocked: Boolean,
        isFullscreen: Boolean, isFavorite: Boolean, favoriteAnimationState: ActionState?, autoPlay: Boolean, muted: Boolean,
        onSkipPreview: () -> Any?, onPlayPause: () -> Any?, onSeekTo: (Any?) -> Any?, onFullscreenClick: (Any?) -> Any?,
        onLockChange: (Any?) -> Any?, onBrightnessChange: (Any?) -> Any?, onVolumeChange: (Any?) -> Any?,
        onFavoriteClick: () -> Any?, onMoreClick: () -> Any?, overlay: Any?, onNavigationBack: () -> Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = composer.compose {
        fun given(bit: Int) = default and (1 shl bit) == 0
        VideoPlayerView(
            modifier ?: Modifier, videoType, title.takeIf { given(2) }, playerState, isLocked, given(5) && isFullscreen,
            given(6) && isFavorite, favoriteAnimationState?.takeIf { given(7) } ?: ActionState.None, given(8) && autoPlay, muted,
            { onSkipPreview() }, { onPlayPause() }, { onSeekTo(it) }, { onFullscreenClick(it) },
            { if (given(14)) onLockChange(it) }, { if (given(15)) onBrightnessChange(it) }, { if (given(16)) onVolumeChange(it) },
            { if (given(17)) onFavoriteClick() }, { onMoreClick() }, (overlay as (@Composable BoxScope.() -> Unit)?)?.takeIf { given(19) },
            { onNavigationBack() },
        )
    }
}
