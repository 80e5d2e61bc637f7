/*
 * Shows the video player full screen in landscape: a black box fills the screen, and the player
 * sits centred in it at full height with a 16:9 ratio. Progress, user, playback configuration,
 * media and preview state come from the Koin-provided PlayerViewModel. Player events are routed
 * back to that view model's methods or to the caller's callbacks.
 */
package app.video.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import app.video.PlayerViewModel

@Composable
fun VideoScreenLandscape(
    isLocked: Boolean,
    onClickUnlock: () -> Unit,
    onBack: () -> Unit,
    onClose: (Boolean) -> Any?
) {
    // The handler stays active while locked, so a back press is consumed and ignored then; when
    // unlocked it calls onBack.
    BackHandler(
        onBack = { if (!isLocked) onBack() },
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        val viewModel = koinViewModel<PlayerViewModel>()
        // progressState is Compose state (the portrait screen reads it by delegate too).
        val state by viewModel.progressState
        // With no user loaded, userId is null and isVip falls back to false.
        val userState by viewModel.getUserState().collectAsStateWithLifecycle()
        val playbackState = viewModel.playbackConfig.value
        val context = LocalContext.current
        // Because the width follows from the height, a screen 1080 pixels tall gives a player 1920
        // pixels wide, and any spare width on either side stays black.
        VideoPlayer(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(16f / 9)
                .align(Alignment.Center),
            progress = state,
            isLocked = isLocked,
            isLandscape = true,
            playbackConfig = playbackState,
            onBack = onBack,
            onClose = onClose,
            onClickUnlock = onClickUnlock,
            userId = userState?.id,
            mediaState = viewModel.mediaState.value,
            onTogglePlay = viewModel::togglePlayback,
            onSeek = viewModel::seekTo,
            isVip = userState?.isVip ?: false,
            skipPreview = viewModel.skipPreview.value,
            onSkipPreview = viewModel::setSkipPreview,
            onShowControls = { viewModel.showControls() },
            onHideControls = { viewModel.hideControls() },
            onShare = { viewModel.share(context) },
            onExitFullScreen = { onBack() },
        )
    }
}
