/*
 * Holds the paging and status flows for one uploader's video list. Setting refreshTrigger to Unit
 * in init starts the chain: uploaderVideos and uiState are both derived from the trigger through
 * MappingFlow steps. hasVideos and isLoading are then derived from uploaderVideos.
 */
package shortvideo.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.prefs.QueueHolder
import app.prefs.ProfileStore
import app.prefs.ThemeHolder
import app.prefs.VideoQueue
import app.ui.component.BaseViewModel
import app.wallet.MappingFlow
import domain.VideoQuery
import app.flow.TaggedFlowCollector as SourceFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest

/**
 * User's uploaded videos ViewModel
 */
class UserVideosViewModel(
    private val uploaderId: String,
    val videoSource: ThemeHolder,
    private val followSource: VideoQueue,
    private val profileSource: ProfileStore,
    private val statsSource: QueueHolder
) : BaseViewModel() {
    private val refreshTrigger = MutableStateFlow<Unit?>(null)
    private val lazyTimestamp = lazy(LazyInitializer(this, 21))
    val uploaderVideos = MappingFlow(MappingFlow(MappingFlow(MappingFlow(refreshTrigger, 27), 13), 15), 16)

    val timestamp = MutableStateFlow(0L)
    val timestampFlow = timestamp

    /**
     * transformLatest cancels the previous PagerTransform work whenever the trigger chain emits
     * again. cachedIn keeps the paged data for collectors within viewModelScope.
     */
    val uiState = SourceFlow(9, MappingFlow(refreshTrigger, 27), this).transformLatest(
        PagerTransform(null, this, 6)
    ).cachedIn(viewModelScope)

    val hasVideos = MappingFlow(uploaderVideos, 17)

    val isLoading = MappingFlow(uploaderVideos, 18)

    private val refreshing = MutableStateFlow(false)

    /** The uploader's short videos, which uiState pages (ContentMapper kind 15 turns the trigger into it). */
    val uploaderQuery get() = VideoQuery(uploader = uploaderId)

    /**
     * Runs after every property initializer above, so the flows already exist when the trigger
     * fires.
     */
    init {
        // The page's first load.
        refreshTrigger.value = Unit
    }
}
