/*
 * Lays out one short-video page inside a Box: the player fills the page, and a muted-cover
 * overlay, an edge gesture layer, a centred pause indicator, the controls, a page overlay and
 * top-start metadata are stacked above it in call order, so later calls draw on top. The
 * visibility flag is read once per composition and passed to the player, while the launching
 * callback gets the state itself. The heart timestamp reaches the player through a remembered
 * updater. The item id keys the pause indicator, the controls and the metadata lookup.
 */
package shortvideo.ui

import actions.ActionCallback
import app.analytics.Analytics
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import events.AnalyticsCallback
import image.MutedIndicatorOverlay
import kotlinx.coroutines.CoroutineScope
import app.model.MediaItem
import navigation.NavigationCallback
import player.LaunchingCallback
import shared.StateUpdater
import tracking.TrackingCallback

@Composable
fun BoxScope.ShortVideoPageContent(videoItem: MediaItem, showBackground: Boolean, isPaused: Boolean, userApi: (Any?) -> Unit, onPlayClick: (Any?) -> Unit, viewModel: VideoViewModel, title: String, isVisible: State<Boolean>, heartTimestamp: MutableLongState, scope: CoroutineScope, navigator: Analytics, heartCount: MutableState<Any?>, onShare: NavigationCallback, actions: ActionCallback, showOverlay: MutableState<Boolean>) {
    val visible = isVisible.value
    // Remembered with no keys, so the updater keeps the first heart-timestamp state it was given
    // for as long as this call stays in composition.
    val timestampUpdater = remember { StateUpdater(heartTimestamp, 27) }
    ShortVideoView(
        Modifier.fillMaxSize(),
        videoItem,
        showBackground,
        showBackground,
        visible,
        timestampUpdater,
        LaunchingCallback(scope, navigator, isVisible, viewModel, 7),
        TrackingCallback(27, navigator, heartCount),
        AnalyticsCallback(navigator, 18),
    )
    if (!isPaused) {
        // Collection follows the lifecycle and starts from null, so the first frames pass a null
        // URL until the cover flow emits.
        val imageUrl = videoItem.cover.collectAsStateWithLifecycle(initialValue = null).value
        MutedIndicatorOverlay(Modifier.fillMaxSize(), imageUrl, contentScale = ContentScale.Crop)
    }
    EdgeGestureOverlay(Modifier.fillMaxSize(), videoItem)
    val id = videoItem.id
    buildPausedIndicator(Modifier.align(Alignment.Center), id)
    VideoControlsOverlay(Modifier.fillMaxSize(), videoItem.id, userApi, onPlayClick)
    OverlayContainer {
        PageOverlayContent(videoItem, this@ShortVideoPageContent, onShare, actions, navigator, heartCount, showOverlay)
    }
    // Looked up again on each recomposition rather than remembered.
    val info = viewModel.findVideoInfo(id)
    buildVideoMetadata(Modifier.statusBarsPadding().padding(top = 44.dp).align(Alignment.TopStart), id, title, info)
}
