package shortvideo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.Analytics
import app.cms.ui.ItemActionLambda
import app.discover.navigation.NavGraphActions
import effects.AppConfig
import game.GameLaunchAction
import member.MemberLevelRoute
import org.koin.compose.koinInject
import app.model.MediaItem
import com.evtanex.nova.R
import entity.HeartSettings
import app.model.Token
import app.shortvideo.theme.ShortVideoPlayerThemeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import navigation.NavigationComposableLambda
import playback.ButtonShapeStyle

/**
 * One short video's page in ShortVideoPage's ConstraintLayout. The player area fills the space above the like and
 * favourite buttons (ConstrainBelowReferenceBlock), with the error layer, the pause icon and the unlock layer over the
 * video; the time bar straddles the buttons' top (BelowAnchorConstraints) and the uploader's info rests on it
 * (ConstrainBelowTop). While the bar is dragged the pager stands still ([onSnapshot] false), the info gives way to the
 * time dragged to (LayoutContentLambda over [currentPlaybackPosition], the video's length), and letting go seeks there
 * (ItemActionLambda's timeline path, which VideoViewModel.seekPositions hands the player). A tap pauses or resumes the
 * video, a long press plays it at double speed with the 2x text until the finger is lifted; the debug panel shows
 * while content debugging is on. On a locked video the unlock layer's VIP upgrade opens the member level page
 * (MemberLevelRoute), and the coin-not-enough dialog's button the deposit page (GameLaunchAction, DepositRoute).
 * A double tap likes the video (ScreenLambda kind 8) and, through ShortVideoView's last callback, which runs after it,
 * starts the flying heart (FlyingHeartsLayer) at the tap's point, in the theme's flying-heart picture.
 */
// Not restartable: it takes its refs from the ConstraintLayout's scope, which hands out new ones unless the layout's
// content (which resets the scope) runs first, so a recomposition of this alone left the player area at no height.
@Composable
@NonRestartableComposable
fun PlayerScreen(
    scope: ConstraintLayoutScope,
    theme: ShortVideoPlayerThemeData,
    item: MediaItem,
    vm: VideoViewModel,
    userControlEnabled: Boolean,
    onPageChanged: (Int) -> Unit,
    onVideoIdChanged: (Int) -> Unit,
    playlistId: String,
    adCancelled: State<Boolean>,
    currentPlaybackPosition: MutableLongState,
    coroutine: CoroutineScope,
    analytics: Analytics,
    showDebugInfo: MutableState<Boolean>,
    navigation: NavigationComposableLambda,
    navGraphActions: NavGraphActions,
    showAd: MutableState<Boolean>,
    seekProgress: MutableState<ButtonShapeStyle?>,
    onSnapshot: (Boolean) -> Unit,
) = with(scope) {
    val (playerRef, buttonsRef, barRef, infoRef, textRef) = createRefs()
    val paused = remember(item) { mutableStateOf(false) }
    val fastForward = remember(item) { mutableStateOf(false) }
    val dragging = remember(item) { mutableStateOf(false) }
    val heartShown = remember(item) { mutableStateOf(false) }
    val heartTime = remember(item) { mutableLongStateOf(0L) }
    val heart = remember(theme) { mutableStateOf(HeartSettings(theme.flyingHeartIcon ?: R.drawable.feature_shortvideo_img_flying_heart)) }

    BottomButtons(
        Modifier.constrainAs(buttonsRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        },
        item.id,
    )
    Box(Modifier.constrainAs(playerRef, ConstrainBelowReferenceBlock(buttonsRef))) {
        ShortVideoView(
            Modifier.fillMaxSize(), item, userControlEnabled, userControlEnabled && !paused.value, userControlEnabled,
            onVideoIdChanged,
            { paused.value = !paused.value },
            { fastForward.value = !fastForward.value },
            { heartShown.value = true; heartTime.longValue = System.currentTimeMillis() },
        )
        PlayerError(Modifier.fillMaxSize(), item)
        PauseLayer(Modifier.align(Alignment.Center), item.id)
        val nav = koinInject<AppConfig>()
        UnlockLayer(Modifier.fillMaxSize(), item.id, { nav.navigate(MemberLevelRoute) }, { GameLaunchAction(nav)() })
    }
    FlyingHeartsLayer(playerRef, playerRef, heartShown, heartTime, heart)

    val stats by vm.positionStates.map { it[Token(item.id)] }.collectAsStateWithLifecycle(null)
    @Suppress("UNCHECKED_CAST")
    val onSeek = remember(item) {
        ItemActionLambda(onSnapshot, vm, item, analytics, seekProgress as MutableState<ButtonShapeStyle>, dragging, currentPlaybackPosition)
    }
    val length = stats?.duration?.inWholeMilliseconds?.takeIf { it > 0 }
    Slider(
        value = if (dragging.value) seekProgress.value?.fraction ?: 0f else length?.let { stats!!.position.inWholeMilliseconds.toFloat() / it } ?: 0f,
        onValueChange = {
            onSnapshot(false)
            dragging.value = true
            currentPlaybackPosition.longValue = length ?: 0L
            seekProgress.value = ButtonShapeStyle(it.coerceIn(0f, 1f))
        },
        modifier = Modifier.constrainAs(barRef, BelowAnchorConstraints(buttonsRef)),
        enabled = userControlEnabled && length != null,
        onValueChangeFinished = { seekProgress.value?.let(onSeek) },
    )

    if (dragging.value) {
        LayoutContentLambda(this, textRef, barRef, currentPlaybackPosition.longValue, seekProgress.value ?: ButtonShapeStyle(0f))()
    } else {
        UploaderInfoView(Modifier.constrainAs(infoRef, ConstrainBelowTop(barRef)), item.id, item.title, navigation, navGraphActions, analytics)
    }
    if (fastForward.value) FastForwardText(this, Modifier, textRef, barRef)

    DebugInfoContainer(Modifier.statusBarsPadding().fillMaxWidth(), item.id, playlistId, vm.findVideoInfo(item.id))
}
