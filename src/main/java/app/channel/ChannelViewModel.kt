package app.channel

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cms.channel.CmsRepository
import app.cms2.ChannelUpdater
import app.cms2.CmsUpdater
import app.cms2.PreviewClickRecorder
import app.cms2.StateHolderE
import app.cms2.StateHolderI
import app.drawable.ChannelId
import app.drawable.ChannelResult
import app.drawable.SectionResult
import app.banner.BannerData
import app.model.MediaItem
import app.prefs.CoverKeyProvider
import app.prefs.OptionHolder
import app.prefs.VideoQueue
import app.search.query.ConfigFetcher
import app.shortvideo.navigation.PlayerRoute

import com.evtanex.nova.core.logging.NovaLogger

import game.GameRepository

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.slf4j.Logger

import state.LoadState

/**
 * The CMS channel screen's view model. Each channel's sections load through savedSourceRepository,
 * and the loaded state is kept per channel id for as long as the view model lives.
 */
public class ChannelViewModel(
    cmsRepository: CmsRepository,
    paymentRepository: OptionHolder,
    streamingRepository: StateHolderE,
    savedSourceRepository: ChannelUpdater,
    thumbnailRepository: CmsUpdater,
    cameraRepository: Any,
    qrScannerRepository: VideoQueue,
    wifiHotspotRepository: CoverKeyProvider,
    copyPartyRepository: Any,
    paymentService: PreviewClickRecorder,
    mkSaSchedule: StateHolderI,
    mkSettings: GameRepository,
    searchApi: ConfigFetcher,
) : ViewModel() {
    public val savedSourceRepository: ChannelUpdater

    private val qrScannerRepository: VideoQueue

    public val logger: Logger by NovaLogger()

    /**
     * One flag per channel: true once a load has started and until it fails, so a channel that
     * is loading or loaded is not requested again.
     */
    public val channelMap: LinkedHashMap<ChannelId, MutableStateFlow<Boolean>>

    private val channelStates: LinkedHashMap<ChannelId, MutableStateFlow<LoadState<ChannelResult>?>>

    /** One pull-to-refresh flag per channel, created by the screen on first use. */
    public val mRefreshingMap: MutableMap<ChannelId, MutableStateFlow<Boolean>>

    public val channelListState: MutableStateFlow<ImmutableList<Any?>>

    public val channelListView: StateFlow<ImmutableList<Any?>>

    public val selectedState: MutableStateFlow<ImmutableList<Any?>>

    public val videoListState: MutableStateFlow<ImmutableList<Any?>>

    public val videoListView: StateFlow<ImmutableList<Any?>>

    public val lastUpdateMillis: MutableStateFlow<Long>

    public val lastUpdateView: StateFlow<Long>

    /** Bounds of the icon area in root coordinates; the floating banner hides while over it. */
    public val channelState: MutableStateFlow<Rect>

    public val channelStateView: StateFlow<Rect>

    /** The cover AES key; null until the store first answers. */
    public val visibleFlow: StateFlow<String?>

    init {
        this.savedSourceRepository = savedSourceRepository
        this.qrScannerRepository = qrScannerRepository
        this.channelMap = LinkedHashMap()
        this.channelStates = LinkedHashMap()
        this.mRefreshingMap = LinkedHashMap()
        this.channelListState = MutableStateFlow(persistentListOf())
        this.channelListView = channelListState.asStateFlow()
        this.selectedState = MutableStateFlow(persistentListOf())
        this.videoListState = MutableStateFlow(persistentListOf())
        this.videoListView = videoListState.asStateFlow()
        this.lastUpdateMillis = MutableStateFlow(0L)
        this.lastUpdateView = lastUpdateMillis.asStateFlow()
        this.channelState = MutableStateFlow(Rect.Zero)
        this.channelStateView = channelState.asStateFlow()
        @Suppress("UNCHECKED_CAST")
        val coverKey = wifiHotspotRepository.createCoverKey() as Flow<String>
        this.visibleFlow = coverKey.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /** The state of one channel, created holding null on first use. */
    public fun getPendingChannel(channelId: ChannelId): MutableStateFlow<LoadState<ChannelResult>?> =
        channelStates.getOrPut(channelId) { MutableStateFlow(null) }

    /**
     * Starts loading the channel unless a load is already under way or done, and returns its
     * state. A forced load reloads through the cache and gives up after 2 seconds.
     */
    public fun loadChannel(channelId: ChannelId, force: Boolean = false): StateFlow<LoadState<ChannelResult>?> {
        @Suppress("UNCHECKED_CAST")
        val block = LoadIfNeededLambda(channelId, this, null, force) as suspend CoroutineScope.() -> Unit
        viewModelScope.launch(block = block)
        return getPendingChannel(channelId)
    }

    /**
     * Queues the list for the short-video player and returns the route that opens it at item; an
     * item not in the list opens the queue at index -1.
     */
    public fun buildVideoRoute(item: MediaItem, list: List<MediaItem>): PlayerRoute {
        val playlistId = qrScannerRepository.enqueue(list.toImmutableList(), list.indexOf(item))
        return PlayerRoute(playlistId = playlistId)
    }

    public fun onIconUiPositioned(coordinates: LayoutCoordinates) {
        channelState.value = Rect(coordinates.positionInRoot(), coordinates.size.toSize())
    }

    public companion object {
        public const val initialCount: Int = 0
    }

    /** Logs a CMS icon that failed to load. */
    public fun logImageError(error: Throwable) {
        logger.error("icon load failed", error)
    }

    /** Records when the preview's close button was clicked. */
    public val previewClickRecorder: PreviewClickRecorder = paymentService

    /** Replaces one section of a channel by its next page (the 換一批 click). */
    public val sectionUpdater: CmsUpdater = thumbnailRepository

    /** The in-section advertisements for a channel's rows, at most one a row, in order. */
    public fun getPendingChannel(rows: List<SectionResult>): List<BannerData> =
        selectedState.value.filterIsInstance<BannerData>().take(rows.size)
}
