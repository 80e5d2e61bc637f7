/*
 * A single click handler with two modes, fixed by which constructor built it. Each mode stores its
 * own callbacks and states in untyped fields. invoke casts them back according to mode. In mode 1,
 * a timeline tap records the chosen position in the view model, updates the loading and pending
 * states, and logs the tapped time. In mode 0, a CMS icon's target is routed to an external link,
 * a filtered video list, or one of the navigation callbacks.
 */
package app.cms.ui

import app.analytics.Analytics
import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.home.data.GameArgument
import app.home.data.GameId
import app.model.Actor2
import app.model.CMSIconUi
import app.model.CommentSerializer
import app.model.Game2
import app.model.MediaItem
import app.model.Nav
import app.model.Outside
import app.model.Producer
import app.model.RegionSerializer
import app.model.ShelfSerializer
import app.model.Token
import playback.ButtonShapeStyle as Progress
import shortvideo.ui.VideoViewModel
import app.auth.openExternalLink
import domain.VideoQuery
import app.video.VideoListArgument

// Handles either a CMS icon click (mode 0) or a tap on the short video timeline (mode 1).
class ItemActionLambda : (Any?) -> Unit {

    /**
     * Set only by the constructors. invoke relies on it matching the fields that were filled,
     * since the other mode's fields stay null.
     */
    private var mode: Int
    /**
     * A (CMSIconUi) -> Unit in mode 0 and a (Boolean) -> Unit in mode 1.
     */
    private var onItemSelected: Any? = null
    private var context: Any? = null

    // Mode 0 fields
    private var onNavigate: Any? = null
    private var onCloseClick: Any? = null
    private var onRetryClick: Any? = null
    private var onUrlClick: Any? = null
    /**
     * Despite its name, this receives the game-launch argument for Game2 targets.
     */
    private var onTimeClick: Any? = null

    // Mode 1 fields
    private var videoViewModel: Any? = null
    private var mediaItem: Any? = null
    private var analytics: Any? = null
    private var isLoadingState: Any? = null
    private var pendingState: Any? = null
    /**
     * Holds the video duration in milliseconds.
     */
    private var progressState: Any? = null

    // Mode 0 constructor
    constructor(
        onItemSelected: (CMSIconUi) -> Unit,
        context: Context,
        onNavigate: (VideoListArgument) -> Unit,
        onCloseClick: () -> Unit,
        onRetryClick: () -> Unit,
        onUrlClick: (String) -> Unit,
        onTimeClick: (GameArgument) -> Unit
    ) {
        mode = 0
        this.onItemSelected = onItemSelected
        this.context = context
        this.onNavigate = onNavigate
        this.onCloseClick = onCloseClick
        this.onRetryClick = onRetryClick
        this.onUrlClick = onUrlClick
        this.onTimeClick = onTimeClick
    }

    // Mode 1 constructor
    constructor(
        onItemSelected: (Boolean) -> Unit,
        videoViewModel: VideoViewModel,
        mediaItem: MediaItem,
        analytics: Analytics,
        isLoadingState: MutableState<Progress>,
        pendingState: MutableState<Boolean>,
        progressState: MutableLongState
    ) {
        mode = 1
        this.onItemSelected = onItemSelected
        this.videoViewModel = videoViewModel
        this.mediaItem = mediaItem
        this.analytics = analytics
        this.isLoadingState = isLoadingState
        this.pendingState = pendingState
        this.progressState = progressState
    }

    override fun invoke(p1: Any?) {
        if (mode == 1) {
            // In mode 1 the argument must be a Progress, or the cast throws.
            val position = p1 as Progress
            (onItemSelected as (Boolean) -> Unit)(true)
            (isLoadingState as MutableState<Progress>).value = position
            (pendingState as MutableState<Boolean>).value = false
            val itemId = (mediaItem as MediaItem).id
            val vm = videoViewModel as VideoViewModel
            val likeStates = vm.seekPositions
            // A new map replaces the old one, and any earlier position for the same item is
            // overwritten.
            likeStates.value = likeStates.value + (Token(itemId) to position)
            // Whole seconds of the video, as a float
            val durationSeconds = ((progressState as MutableLongState).longValue / 1000).toFloat()
            // Truncates toward zero: a fraction of 0.5 of 125.0 is 62.5, which becomes 62.
            val totalSeconds = (position.fraction * durationSeconds).toInt()
            // The minutes are space-padded to width two, so 62 seconds formats as " 1:02". The
            // null locale means no localisation.
            val timeStr = String.format(null, "%2d:%02d", totalSeconds / 60, totalSeconds % 60)
            (analytics as Analytics).logEvent("short_video_playback_click", "點擊時間軸某個時間點", "click_specific_time_point", timeStr)
            return
        }
        // In mode 0 the argument must be a CMSIconUi.
        val item = p1 as CMSIconUi
        val action = item.target
        // Only Outside targets call onItemSelected. The other branches navigate without notifying
        // it.
        if (action is Outside) {
            (onItemSelected as (CMSIconUi) -> Unit)(item)
            (context as Context).openExternalLink(action.uriString)
        } else {
            val nav = onNavigate as (VideoListArgument) -> Unit
            if (action is Actor2) {
                // The actor id serves both as the query's actor filter and as the argument's
                // actorId.
                val actorName = action.actorId
                val query = VideoQuery(actors = listOf(actorName))
                nav(VideoListArgument(query = query, actorId = action.actorId, pageTitle = item.name))
            } else if (action is CommentSerializer) {
                (onCloseClick as () -> Unit)()
            } else if (action is RegionSerializer) {
                (onRetryClick as () -> Unit)()
            } else if (action is ShelfSerializer) {
                // ShelfSerializer targets do nothing, as do targets matching no branch.
                return
            } else if (action is Producer) {
                val query = VideoQuery(producers = listOf(action.id))
                nav(VideoListArgument(query = query, producerId = action.id, pageTitle = item.name))
            } else if (action is Nav) {
                (onUrlClick as (String) -> Unit)(action.internalId)
            } else if (action is Game2) {
                (onTimeClick as (GameArgument) -> Unit)(GameArgument(id = GameId(action.gameId), tpCode = action.gamePlatform, type = action.gameTypeId, orientation = action.direction))
            }
        }
    }
}
