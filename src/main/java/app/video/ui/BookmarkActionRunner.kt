/*
 * Bundles three tap handlers into one zero-argument function object, chosen by an integer type
 * that each public constructor fixes. Type 0 toggles a video favorite in the PlayerViewModel
 * scope, logs the matching analytics event and records JustAdd or JustRemove. Type 1 counts taps
 * against CooperationViewModel's enabled flag. Type 2 saves the comic reader's visible position.
 * The five untyped slots hold captured values in the order each constructor passes them, and
 * invoke casts them back, so what a slot means depends on type.
 */
package app.video.ui

import app.analytics.Analytics
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.comic.state.ReadComicViewState
import app.comic2.ComicReaderViewModel
import app.comic2.VisibleItemPositionSaver
import app.ui.component.ActionState
import app.video.PlayerViewModel
import app.video.toggleFavoriteJob
import account.ui.CooperationViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
/**
 * The primary constructor is private so only the three typed constructors can pair a type with
 * matching slot contents; any other pairing would fail the casts in invoke.
 */
class BookmarkActionRunner private constructor(
    private val type: Int,
    private val arg0: Any?, // first captured
    private val arg1: Any?, // second captured
    private val arg2: Any?, // third captured
    private val arg3: Any?, // fourth captured
    private val context: Any? // fifth captured
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> {
                // Bookmark toggle
                val viewModel = arg0 as PlayerViewModel
                val currentFavorite = arg1 as Boolean
                val tracker = arg2 as Analytics
                val state = arg3 as MutableState<ActionState>
                val ctx = context as Context
                
                // The toggle runs in viewModelScope and ends with it; its result goes to
                // BookmarkResultHandler type 0, which shows a toast only on success.
                viewModel.viewModelScope.launch {
                    toggleFavoriteJob(viewModel) { favorite, error -> BookmarkResultHandler(ctx, 0)(favorite, error) }
                }
                
                // The event and new ActionState follow currentFavorite as captured at
                // construction, not the toggle's result: a tap while it is true logs removal and
                // sets JustRemove right away, since launch does not wait for the job.
                if (currentFavorite) {
                    tracker.logEvent("video_play_click", "取消收藏", "content", "remove_bookmark")
                    state.value = ActionState.JustRemove
                } else {
                    tracker.logEvent("video_play_click", "點擊收藏", "content", "bookmark")
                    state.value = ActionState.JustAdd
                }
            }
            // Slots for this type are isFavorite, the CooperationViewModel, triggerState, tapCount
            // and isVisible, in that order.
            1 -> {
                val isFavorite = arg0 as Boolean
                val viewModel = arg1 as CooperationViewModel
                val triggerState = arg2 as MutableState<Boolean>
                val tapCount = arg3 as MutableIntState
                val isVisible = context as MutableState<Boolean>

                // When not a favorite and not enabled, taps are counted. The tenth tap (count ≥
                // 10) sets isVisible: nine taps leave it unchanged, the tenth sets it. When
                // enabled or already a favorite, triggerState is set instead.
                if (!isFavorite) {
                    if (!viewModel.isEnabled()) {
                        tapCount.intValue += 1
                        // Enabled is checked again after counting, so an enabling that came
                        // meanwhile also sets isVisible.
                        if (viewModel.isEnabled()) {
                            isVisible.value = true
                        } else if (tapCount.intValue >= 10) {
                            isVisible.value = true
                        }
                    } else {
                        triggerState.value = true
                    }
                } else {
                    triggerState.value = true
                }
            }
            else -> {
                // Covers every type besides 0 and 1; of the constructors, only the
                // ComicReaderViewModel one builds it, with type 2.
                val state = arg0 as State<ReadComicViewState>
                val item = state.value
                // With no images there is no position to save, so the tap does nothing.
                if (item.images.isNotEmpty()) {
                    val coroutine = arg1 as ComicReaderViewModel
                    val listState = arg2 as LazyListState
                    val bookmarked = arg3 as Boolean
                    val ctx = context as Context

                    // runCatching covers only the launch call itself; the saver runs later inside
                    // the coroutine.
                    runCatching {
                        GlobalScope.launch {
                            VisibleItemPositionSaver(coroutine, state, bookmarked, ctx, listState)()
                        }
                    }
                }
            }
        }
    }

    /**
     * Video player favorite toggle, type 0.
     */
    constructor(viewModel: PlayerViewModel, currentFavorite: Boolean, tracker: Analytics, state: MutableState<ActionState>, context: Context) :
        this(0, viewModel, currentFavorite, tracker, state, context)

    /**
     * Comic reader position save, type 2.
     */
    constructor(state: State<ReadComicViewState>, coroutine: ComicReaderViewModel, listState: LazyListState, bookmarked: Boolean, context: Context) :
        this(2, state, coroutine, listState, bookmarked, context)

    /**
     * Cooperation tap counter, type 1.
     */
    constructor(isFavorite: Boolean, viewModel: CooperationViewModel, triggerState: MutableState<Boolean>, tapCount: MutableIntState, isVisible: MutableState<Boolean>) :
        this(1, isFavorite, viewModel, triggerState, tapCount, isVisible)
}
