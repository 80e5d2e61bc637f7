/*
 * Draws a video player screen in Compose: an ExoPlayer view fills a Box, and layered over it are a
 * loading animation, an error panel, a gesture layer, brightness and volume indicators, a bottom
 * seek bar, a seek readout, replay and skip-preview buttons, an optional caller overlay, and a top
 * bar with back, title, favorite and lock buttons. VideoPlayerView owns the shared UI state: the
 * controller's visibleState flag, the in-progress seek fraction and the latest brightness and
 * volume gestures. Its children only read values and report back through lambdas. A seek runs in
 * three steps: a start callback marks seeking, change callbacks move only the local fraction, and
 * a finish callback passes the fraction to onSeekTo and clears seeking. Playback state, the lock
 * flag and the watch permission decide which layers appear.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.StyledPlayerView as PlayerView
import com.evtanex.nova.core.logging.NovaLogger
import app.ui.component.FavoriteAnimation
import app.ui.component.ActionState as FavoriteAnimationState
import app.ui.component.clickable as noRippleClickable
import com.google.android.exoplayer2.ExoPlayer as PlayerController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import playback.PlaybackState
import app.player.PlayerState
import playback.ButtonShapeStyle as Progress
import playback.WatchPermission
import resources.R
import app.style.PlayerButtonBackground
import app.style.PlayerControlsThemeData as AppTheme
import app.theme3.VideoControlsLocal as LocalAppTheme
import app.video.PlayerViewModel as VideoPlayerViewModel

private val logger = NovaLogger()
private const val AUTO_HIDE_DEFAULT_DELAY_MS = 4500L

/**
 * Returns wall-clock milliseconds plus the fixed delay, so a call at 1,000,000 ms yields 1,004,500
 * ms.
 */
fun autoHideDeadline(): Long {
    return System.currentTimeMillis() + AUTO_HIDE_DEFAULT_DELAY_MS
}

/**
 * Children of the Box added later draw on top, so the order of calls below sets the stacking.
 * Playback, lock and favorite state belong to the caller and are changed only through the
 * callbacks. Seek and gesture state is kept locally.
 */
@Composable
fun VideoPlayerView(
    modifier: Modifier = Modifier,
    videoType: WatchPermission,
    title: String? = null,
    playerState: PlayerState,
    isLocked: Boolean,
    isFullscreen: Boolean = false,
    isFavorite: Boolean = false,
    favoriteAnimationState: FavoriteAnimationState = FavoriteAnimationState.None,
    autoPlay: Boolean = false,
    muted: Boolean,
    onSkipPreview: () -> Unit,
    onPlayPause: () -> Unit,
    onSeekTo: (Float) -> Unit,
    onFullscreenClick: (PlayerController) -> Unit,
    onLockChange: (Boolean) -> Unit = {},
    onBrightnessChange: (BrightnessGesture) -> Unit = {},
    onVolumeChange: (VolumeGesture) -> Unit = {},
    onFavoriteClick: () -> Unit = {},
    onMoreClick: () -> Unit,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
    onNavigationBack: () -> Unit
) {
    // This injected controller is a separate reference from viewModel.player. The video surface is
    // bound to the view model's player, while this one goes to the bottom bar and to
    // onFullscreenClick.
    val playerController: PlayerController = koinInject()
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one AutoHideController across recompositions, built with this composition's
    // coroutine scope. Its visibleState is the one flag that the tap, seek, favorite, lock and
    // fullscreen handlers all write.
    val controllerState = remember { AutoHideController(coroutineScope) }
    // The top bar stays visible once playback has ended
    val showTopBar = controllerState.visibleState.value ||
        playerState.playbackState == PlaybackState.Ended
    val viewModel: VideoPlayerViewModel = koinViewModel()
    val player = viewModel.player
    // Keyed on isFullscreen, so on first composition and on each switch between inline and
    // fullscreen the controls are forced visible. Nothing needs undoing, so onDispose is empty.
    DisposableEffect(isFullscreen) {
        controllerState.visibleState.value = true
        onDispose { }
    }

    Box(modifier) {
        // The factory runs once per view, so the player and useController are set only then. With
        // the built-in controller off, every control on screen comes from the composables below.
        AndroidView(
            factory = { context ->
                PlayerView(context).also {
                    it.player = player
                    it.useController = false
                }
            },
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(0.dp))
        )
        // Loading shows only while the player is unprepared and has no error, so an error replaces
        // the animation with PlaybackError.
        PrepareVideo(!playerState.isPrepared && playerState.error == null)
        val error = playerState.error
        if (error != null) {
            PlaybackError(Modifier.align(Alignment.Center).padding(16.dp), error)
        }
        // These four states last as long as this Box. They are shared by the gesture layer and the
        // bottom slider, so a drag on either edits the same seek fraction.
        val isSeeking = remember { mutableStateOf(false) }
        val seekProgress = remember { mutableStateOf(Progress(0f)) }
        val brightnessGesture = remember { mutableStateOf<BrightnessGesture?>(null) }
        val volumeGesture = remember { mutableStateOf<VolumeGesture?>(null) }

        val playbackState = playerState.playbackState
        // The boolean is true only in Ready or Buffering. The callbacks are positional: visibility
        // toggle, play/pause, seek start, seek delta, seek end, brightness, volume. Every one
        // after the first does nothing while locked.
        PlayerGestureLayer(
            Modifier.fillMaxSize(),
            playbackState == PlaybackState.Ready || playbackState == PlaybackState.Buffering,
            playerState,
            {
                controllerState.visibleState.value = !controllerState.visibleState.value
            },
            {
                // Play/pause needs an unlocked screen and a prepared player. It also reveals the
                // controls so the change can be seen.
                if (!isLocked && playerState.isPrepared) {
                    controllerState.visibleState.value = true
                    onPlayPause()
                }
            },
            {
                if (!isLocked) {
                    // Seeding from current timeline progress makes later deltas relative to where
                    // playback is now, not to where the last seek ended.
                    seekProgress.value = Progress(playerState.timeline.progress)
                    isSeeking.value = true
                    controllerState.visibleState.value = true
                }
            },
            { delta: Float ->
                if (!isLocked) {
                    // Deltas accumulate and are clamped to 0..1. At 0.9 a delta of 0.2 gives 1.0;
                    // at 0.05 a delta of -0.1 gives 0.
                    seekProgress.value = Progress((seekProgress.value.fraction + delta).coerceIn(0f, 1f))
                }
            },
            {
                if (!isLocked) {
                    // Only this finish step calls onSeekTo, so a drag previews a position without
                    // moving playback until it ends.
                    onSeekTo(seekProgress.value.fraction)
                    isSeeking.value = false
                    controllerState.visibleState.value = true
                }
            },
            { gesture: BrightnessGesture ->
                if (!isLocked) {
                    // Gestures are recorded even when inline; the indicators below read them only
                    // in fullscreen.
                    brightnessGesture.value = gesture
                    onBrightnessChange(gesture)
                }
            },
            { gesture: VolumeGesture ->
                if (!isLocked) {
                    volumeGesture.value = gesture
                    onVolumeChange(gesture)
                }
            }
        )

        if (isFullscreen) {
            val currentBrightnessGesture = brightnessGesture.value
            // collectAsState starts at null, so no brightness indicator can show until the flow
            // emits a first level.
            val brightness = viewModel.brightness.collectAsState(null).value
            // Visible only while the last brightness gesture is Started or Changed and a level
            // exists. Any other gesture value fades the indicator out.
            AnimatedVisibility(
                visible = (currentBrightnessGesture is BrightnessGesture.Started ||
                    currentBrightnessGesture is BrightnessGesture.Changed) && brightness != null,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 16.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                brightness?.let { BrightnessIndicator(it) }
            }
            val currentVolumeGesture = volumeGesture.value
            val volume = viewModel.volume.collectAsState(null).value
            // Same rule for volume. Both indicators use the same top-center slot.
            AnimatedVisibility(
                visible = (currentVolumeGesture is VolumeGesture.Started ||
                    currentVolumeGesture is VolumeGesture.Changed) && volume != null,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 16.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                volume?.let { VolumeIndicator(it) }
            }
        }

        val isControllerVisible = controllerState.visibleState.value
        val currentPlaybackState = playerState.playbackState
        // Controls need the visible flag, a prepared player, an unlocked screen and a state other
        // than Idle or Ended. For example, Ended hides them while showTopBar still keeps the top
        // bar up.
        val showControls = isControllerVisible &&
            currentPlaybackState != PlaybackState.Idle &&
            currentPlaybackState != PlaybackState.Ended &&
            !isLocked &&
            playerState.isPrepared

        // The gradient darkens toward the bottom edge behind the slider, and fullscreen adds 16dp
        // of bottom padding. The slider callbacks mirror the gesture layer's seek start, change
        // and finish.
        BottomMediaControlBar(
            showControls,
            Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.3f))
                    )
                )
                .padding(bottom = if (isFullscreen) 16.dp else 0.dp)
                .align(Alignment.BottomCenter),
            playerState,
            isSeeking.value,
            Progress(seekProgress.value.fraction),
            playerController,
            isFullscreen,
            onPlayPause,
            {
                // The bar calls this on every slider change, not just once, so it simply keeps
                // seeking true and the controls shown for the whole drag.
                isSeeking.value = true
                controllerState.visibleState.value = true
            },
            { progress: Float -> seekProgress.value = Progress(progress) },
            {
                onSeekTo(seekProgress.value.fraction)
                isSeeking.value = false
                controllerState.visibleState.value = true
            },
            {
                // Reveals the controls, then passes the injected controller to the fullscreen
                // handler.
                controllerState.visibleState.value = true
                onFullscreenClick(playerController)
            }
        )

        // Receives the timeline duration and progress plus the local seek target. The text shown
        // is duration times the seek fraction.
        SeekPositionText(
            Modifier
                .align(Alignment.Center)
                .background(LocalAppTheme.current.seekPositionBackground, RoundedCornerShape(10.dp))
                .padding(8.dp),
            isSeeking.value,
            playerState.timeline.duration,
            playerState.timeline.progress,
            seekProgress.value
        )

        // Replay appears only after Ended and only for WatchPermission.Full. Tapping it reuses
        // onPlayPause.
        Replay(
            Modifier.align(Alignment.Center),
            { onPlayPause() },
            currentPlaybackState == PlaybackState.Ended && videoType is WatchPermission.Full
        )

        // Skip-preview appears only for Free content and only while the bottom controls are shown.
        if (videoType is WatchPermission.Free && showControls) {
            SkipPreviewButton(
                Modifier
                    .padding(end = 20.dp, bottom = 56.dp)
                    .align(Alignment.BottomEnd),
                { onSkipPreview() }
            )
        }

        // The overlay draws above the video, gestures and bottom controls but below the back and
        // lock buttons, which are added after it.
        overlay?.invoke(this)

        // The top bar hides while locked. The title is passed only in fullscreen, and a null title
        // becomes empty text. Tapping favorite also reveals the controls.
        BackButton(
            showTopBar && !isLocked,
            Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .height(44.dp),
            if (isFullscreen) title else null,
            onNavigationBack,
            favoriteAnimationState,
            isFavorite,
            {
                controllerState.visibleState.value = true
                onFavoriteClick()
            }
        )

        // The lock button stays visible while locked so the user can toggle it back. It appears
        // only in fullscreen.
        LockButton(
            showTopBar && isFullscreen,
            Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterStart),
            isLocked,
            { locked: Boolean ->
                controllerState.visibleState.value = true
                onLockChange(locked)
            }
        )
    }
}

/**
 * Enters by sliding up from half its height with a fade, and exits by sliding down by half its
 * height without a fade. clipToBounds stops the moving content from drawing outside the bar. For
 * example, a 120px bar starts 60px below its rest position.
 */
@Composable
fun BottomMediaControlBar(
    visible: Boolean,
    modifier: Modifier,
    playerState: PlayerState,
    isSeeking: Boolean,
    seekProgress: Progress,
    playerController: PlayerController,
    isFullscreen: Boolean,
    onPlayPause: () -> Unit,
    onSeekStart: () -> Unit,
    onSeekChange: (Float) -> Unit,
    onSeekFinished: () -> Unit,
    onFullscreenClick: () -> Unit
) {
    val density = LocalDensity.current
    val clippedModifier = modifier.clipToBounds()
    // Keyed on density so each offset lambda keeps its identity across recompositions.
    val rememberLambda = remember(density) {
        { fullHeight: Int -> fullHeight / 2 }
    }
    val rememberLambda2 = remember(density) {
        { fullHeight: Int -> fullHeight / 2 }
    }
    AnimatedVisibility(
        visible = visible,
        modifier = clippedModifier,
        enter = slideInVertically(initialOffsetY = rememberLambda) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = rememberLambda2)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // While seeking, the thumb follows the local seek fraction, so timeline updates do not
            // pull it back mid-drag. Otherwise it tracks playback progress. Each change calls
            // onSeekStart before onSeekChange.
            Slider(
                value = if (isSeeking) seekProgress.fraction else playerState.timeline.progress,
                onValueChange = {
                    onSeekStart()
                    onSeekChange(it)
                },
                onValueChangeFinished = onSeekFinished,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons are 36dp. The right-hand icon points down in fullscreen and up
                // inline.
                ControlButton(Icons.Filled.PlayArrow, 36.dp, onPlayPause)
                Spacer(Modifier.weight(1f))
                ControlButton(
                    if (isFullscreen) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                    36.dp,
                    onFullscreenClick
                )
            }
        }
    }
}

/**
 * Top bar with a back arrow, a single-line title taking the leftover width, and the favorite
 * button. The negative offsets make it slide in from above and out upward; a 44px bar starts 22px
 * up.
 */
@Composable
fun BackButton(
    visible: Boolean,
    modifier: Modifier,
    title: String?,
    onBackClick: () -> Unit,
    favoriteAnimationState: FavoriteAnimationState,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit
) {
    val density = LocalDensity.current
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(
            initialOffsetY = remember(density) { { fullHeight: Int -> -fullHeight / 2 } }
        ) + fadeIn(),
        exit = slideOutVertically(
            targetOffsetY = remember(density) { { fullHeight: Int -> -fullHeight / 2 } }
        ) + fadeOut(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            Text(
                text = title.orEmpty(),
                color = Color.White,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
            AddFavoriteButton(Modifier, favoriteAnimationState, isFavorite, onFavoriteClick)
        }
    }
}

/**
 * Nothing is composed when showReplay is false. Otherwise it dims the whole area with 25% black
 * and shows a clickable column of an optional theme icon and a fixed label. The caller's modifier,
 * which carries the center alignment, goes on the column rather than on the dim box, so only the
 * column is clickable.
 */
@Composable
fun Replay(
    modifier: Modifier,
    onReplayClick: () -> Unit,
    showReplay: Boolean
) {
    if (showReplay) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.25f))
        ) {
            Column(
                modifier = modifier.clickable(onClick = onReplayClick),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LocalAppTheme.current.replayPlayIcon?.let { replayIcon ->
                    Icon(
                        painter = painterResource(replayIcon),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                Text(
                    "重播",
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.body1.copy(color = Color.White)
                )
            }
        }
    }
}

/**
 * The size applies to the IconButton, so both the touch target and the icon box are iconSize.
 */
@Composable
fun ControlButton(
    icon: ImageVector,
    iconSize: Dp,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(iconSize)
    ) {
        Icon(imageVector = icon, contentDescription = null)
    }
}

/**
 * Tapping reports the opposite of isLocked. The icon uses the theme's primary color while locked
 * and white otherwise.
 */
@Composable
fun LockButton(
    visible: Boolean,
    modifier: Modifier,
    isLocked: Boolean,
    onLockChange: (Boolean) -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        IconButton(
            onClick = { onLockChange(!isLocked) }
        ) {
            Icon(
                Icons.Filled.Lock,
                contentDescription = null,
                tint = if (isLocked) MaterialTheme.colors.primary else Color.White
            )
        }
    }
}

/**
 * A row holding a fixed label drawn with the theme's text brush, plus an optional 6x8dp icon.
 * clickable comes before the padding, so the padded area is tappable too.
 */
@Composable
fun SkipPreviewButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val localAppTheme = LocalAppTheme.current
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(color = localAppTheme.skipPreviewBackground)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val textStyle = TextStyle(
            brush = localAppTheme.skipPreviewTextBrush,
            fontSize = 14.sp
        )
        Text("跳過預覽", style = textStyle)

        localAppTheme.skipPreviewIcon?.let { iconRes ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
                modifier = Modifier.padding(start = 8.dp).size(6.dp, 8.dp)
            )
        }
    }
}

/**
 * Shared 300dp panel for brightness and volume: a 16dp icon, then a 3dp rounded bar filling the
 * rest of the row. The theme's progress color falls back to the primary color when null.
 */
@Composable
fun Indicator(
    progress: Float,
    iconRes: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .width(300.dp)
            .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(10.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )

        // progress is passed through unchanged, so callers supply it in the 0..1 range that
        // LinearProgressIndicator draws.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .padding(start = 10.dp)
                .height(3.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            color = LocalAppTheme.current.progressColor ?: MaterialTheme.colors.primary,
            backgroundColor = Color.Black.copy(alpha = 0.2f)
        )
    }
}

/**
 * Draws nothing unless the theme provides both icons. A progress of 0 or below picks the mute
 * icon: 0f shows mute, 0.4f shows volume.
 */
@Composable
fun VolumeIndicator(
    progress: Float,
    modifier: Modifier = Modifier
) {
    val localAppTheme: AppTheme = LocalAppTheme.current
    localAppTheme.muteIcon?.let { muteIcon ->
        localAppTheme.volumeIcon?.let { volumeIcon ->
            Indicator(
                progress = progress,
                iconRes = if (progress <= 0f) muteIcon else volumeIcon,
                modifier = modifier
            )
        }
    }
}

/**
 * Draws nothing when the theme has no brightness icon.
 */
@Composable
fun BrightnessIndicator(
    progress: Float,
    modifier: Modifier = Modifier
) {
    LocalAppTheme.current.brightnessIcon?.let { brightnessIcon ->
        Indicator(progress = progress, iconRes = brightnessIcon, modifier = modifier)
    }
}

/**
 * A 44dp tap box centers a 32dp circle drawn at 0.1 alpha. The animation resource comes from the
 * theme, with a fallback to the bundled raw resource.
 */
@Composable
fun AddFavoriteButton(
    modifier: Modifier,
    favoriteAnimationState: FavoriteAnimationState,
    isFavorite: Boolean,
    onFavoriteToggle: () -> Unit
) {
    Box(
        modifier = modifier
            .size(44.dp)
            .noRippleClickable(onFavoriteToggle),
        contentAlignment = Alignment.Center
    ) {
        val favoriteAnimationRes = LocalAppTheme.current.favoriteAnimation
        FavoriteAnimation(
            Modifier
                .size(32.dp)
                .background(SolidColor(PlayerButtonBackground), CircleShape, 0.1f),
            24.dp,
            favoriteAnimationState,
            isFavorite,
            favoriteAnimationRes ?: R.raw.animation_video_player_favorite
        )
    }
}

/**
 * Shows a headline with the numeric error code and, below it, the constant's name when the code is
 * a known one.
 */
@Composable
fun PlaybackError(
    modifier: Modifier,
    error: PlaybackException
) {
    val code = error.errorCode
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "影片無法播放(${code})",
            color = Color.White,
            fontSize = MaterialTheme.typography.h6.fontSize
        )
        Text(
            text = when (code) {
                PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> {
                    "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                }
                PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> {
                    "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                }
                PlaybackException.ERROR_CODE_UNSPECIFIED -> {
                    "ERROR_CODE_UNSPECIFIED"
                }
                PlaybackException.ERROR_CODE_REMOTE_ERROR -> {
                    "ERROR_CODE_REMOTE_ERROR"
                }
                PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                    "ERROR_CODE_BEHIND_LIVE_WINDOW"
                }
                PlaybackException.ERROR_CODE_TIMEOUT -> {
                    "ERROR_CODE_TIMEOUT"
                }
                PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> {
                    "ERROR_CODE_FAILED_RUNTIME_CHECK"
                }
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> {
                    "ERROR_CODE_IO_UNSPECIFIED"
                }
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                    "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                }
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                    "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                }
                PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> {
                    "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                }
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                    "ERROR_CODE_IO_BAD_HTTP_STATUS"
                }
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> {
                    "ERROR_CODE_IO_FILE_NOT_FOUND"
                }
                PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> {
                    "ERROR_CODE_IO_NO_PERMISSION"
                }
                PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> {
                    "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                }
                PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> {
                    "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                }
                PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> {
                    "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                }
                PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> {
                    "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                }
                PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> {
                    "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                }
                PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> {
                    "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                }
                PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> {
                    "ERROR_CODE_DECODER_INIT_FAILED"
                }
                PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> {
                    "ERROR_CODE_DECODER_QUERY_FAILED"
                }
                PlaybackException.ERROR_CODE_DECODING_FAILED -> {
                    "ERROR_CODE_DECODING_FAILED"
                }
                PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> {
                    "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                }
                PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> {
                    "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                }
                PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> {
                    "ERROR_CODE_DRM_UNSPECIFIED"
                }
                PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> {
                    "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                }
                PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> {
                    "ERROR_CODE_DRM_PROVISIONING_FAILED"
                }
                PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> {
                    "ERROR_CODE_DRM_CONTENT_ERROR"
                }
                PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> {
                    "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                }
                PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> {
                    "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                }
                PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> {
                    "ERROR_CODE_DRM_SYSTEM_ERROR"
                }
                PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> {
                    "ERROR_CODE_DRM_DEVICE_REVOKED"
                }
                PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> {
                    "ERROR_CODE_DRM_LICENSE_EXPIRED"
                }
                else -> {
                    // Unmatched codes are split by CUSTOM_ERROR_CODE_BASE: CUSTOM_ERROR_CODE_BASE
                    // + 5 reads as custom, and anything below the base as invalid.
                    if (code >= PlaybackException.CUSTOM_ERROR_CODE_BASE) "custom error code" else "invalid error code"
                }
            },
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

/**
 * Shown only while seeking. The exit fade lasts 1000ms and starts after a 1000ms delay, so the
 * text lingers about two seconds after release. Passed 120000 with a fraction of 0.25, it prints
 * 30000.
 */
@Composable
fun SeekPositionText(
    modifier: Modifier,
    visible: Boolean,
    posistion: Long,
    seekProgress: Float,
    seekTarget: Progress
) {
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(1000, 1000))
    ) {
        val textStyle = TextStyle(fontSize = 14.sp)
        // Prints the seek target's share of the Long it is given as a raw number, with no time formatting.
        Text((posistion * seekTarget.fraction).toLong().toString(), style = textStyle)
    }
}

/**
 * Fades a centered moving-bar animation over the whole area while loading is true.
 */
@Composable
fun PrepareVideo(
    loading: Boolean
) {
    AnimatedVisibility(
        visible = loading,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Animation()
        }
    }
}

@Composable
fun Animation() {
    var isVisible by remember { mutableStateOf(false) }
    // Flipping the flag after first composition moves the target from 0 to 100dp. Without this
    // change, animateDpAsState would never start animating.
    LaunchedEffect(Unit) { isVisible = !isVisible }

    // Each leg takes 1000ms and reverses, so the offset swings 0 to 100 to 0dp every two seconds.
    val xOffset by animateDpAsState(
        targetValue = if (isVisible) 100.dp else 0.dp,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)),
            repeatMode = RepeatMode.Reverse
        )
    )
    // A 200x2dp track. The 100dp segment, offset from 0 to 100dp, stays inside it, sweeping from
    // the left half to the right half.
    Box(modifier = Modifier.padding(vertical = 20.dp).size(200.dp, 2.dp)) {
        val localAppTheme = LocalAppTheme.current
        // The optional start image fills the whole track behind the moving segment.
        localAppTheme.progressBarStart?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
        // The optional track image is the 100dp segment moved by xOffset.
        localAppTheme.progressBarTrack?.let { indicator ->
            Image(
                painter = painterResource(indicator),
                contentDescription = null,
                modifier = Modifier.size(100.dp, 2.dp).absoluteOffset(x = xOffset)
            )
        }
    }
}
