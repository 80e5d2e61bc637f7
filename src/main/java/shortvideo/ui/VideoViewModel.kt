/*
 * Holds a short-video playlist screen's state as per-video maps in StateFlows keyed by
 * Token(videoId), and builds each video's HLS stream. Construction launches the playlist load and
 * a collector that forwards each like or favourite action to analytics, and both live as long as
 * viewModelScope. Player listeners, progress saving and putVideoState write into the maps.
 * observeVideo and observeMediaSource turn one video's entry into a flow for the screen.
 * getMediaSource picks between the preview stream and the full stream, and buildHlsSource
 * assembles the full stream from a site, an access token and a media host.
 */
package shortvideo.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import org.koin.java.KoinJavaComponent
import androidx.lifecycle.viewModelScope
import ads.Prefs as AdLoader
import app.ads.AdRequest
import ads.Prefs
import app.analytics.Analytics
import app.cms.channel.PublishCollector
import app.init.ProductionFetcher
import app.init.TokenHolder
import app.model.BucketSiteName
import app.model.ContentTarget
import app.model.MediaItem
import app.model.Profile
import app.model.Token
import app.model.VideoKind
import app.model.VideoState
import app.model.VideoState as VideoExtras
import app.playlist.PlaylistConfig
import app.playlist.PlaylistTracker
import app.prefs.ItemFilter
import app.prefs.FlagHolder
import app.prefs.HandleHolder2
import app.prefs.MediaPlayerHolder
import app.prefs.MetricHolder
import app.prefs.ModeSelector
import app.prefs.NodeSource
import app.prefs.PlaylistRemover
import app.prefs.ProviderRef
import app.prefs.SourceHolder
import app.prefs.UrlResolver
import app.prefs.ViewRecordSender
import app.prefs.VideoExtrasRepository
import app.prefs.WindowHolder
import app.shared.CombineLambda
import app.banner.BannerData
import app.announcement2.RouteRepository
import app.shared.LazyValueLambda
import app.ui.component.BaseViewModel
import app.video.Action
import app.video.PlayerEvent as ActionType
import app.wallet.MappingFlow
import app.watch.ShortVideoItem
import playback.WatchPermission
import com.google.android.exoplayer2.MediaItem as ExoMediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.video.VideoSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import media.PreviewVideoDataSourceFactory
import app.announcement2.ConnectivityHolder
import app.announcement2.IndexedFlowCollector
import videodata.OriginalVideoDataSourceFactory

class VideoViewModel(
    val playlistId: String,
    private val shortsEnabled: Boolean,
    val playlistRemover: PlaylistRemover,
    private val apiRepository: MetricHolder,
    private val sessionStore: WindowHolder, // for hotline
    private val tokenHolder: TokenHolder?,
    private val tokenProvider: ProductionFetcher?,
    val videoRepository: ItemFilter,
    private val providerRef: ProviderRef,
    private val watchRepository: HandleHolder2,
    private val extrasRepository: SourceHolder,
    private val playbackRepository: FlagHolder,
    private val adRepository: MediaPlayerHolder,
    val viewRecordSender: ViewRecordSender,
    private val videoExtrasRepository: VideoExtrasRepository,
    private val nodeSource: NodeSource,
    val urlResolver: UrlResolver,
    private val networkClient: ConnectivityHolder,
    private val shortVideoSource: Prefs,
    private val adLoader: AdLoader,
    val mediaUrlResolver: ModeSelector,
    playlistConfig: PlaylistConfig,
    private val analytics: PlaylistTracker,
    val crashReporter: Analytics
) : BaseViewModel() {

    /**
     * The loaded playlist; findVideoInfo searches it by id.
     */
    val videoList = MutableStateFlow<List<MediaItem>>(emptyList())
    /**
     * Each video's player state, written by the listener from playerListener and read through
     * observeVideo.
     */
    private val videoItems: MutableStateFlow<Map<Token, PlayerState>> = MutableStateFlow(emptyMap())
    private val extrasFlow = MutableStateFlow<Map<String, VideoExtras>>(emptyMap())
    private val shortsCache = MutableStateFlow<Map<String, ShortVideoItem>>(emptyMap())
    val likeStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    /**
     * The per-video maps here and below are keyed by Token(videoId). Every writer assigns a whole
     * new map rather than mutating the old one, so the StateFlow sees a new value and emits.
     */
    val playingStates = MutableStateFlow<Map<Token, Boolean>>(emptyMap())
    private val _likeStates: StateFlow<Map<String, Boolean>> = likeStates
    val favoriteStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val _favoriteStates: StateFlow<Map<String, Boolean>> = favoriteStates
    /**
     * Like and favourite flags and counts per video. toggleLikeOrFavorite ignores any video that
     * has no entry here yet.
     */
    val videoStates = MutableStateFlow<Map<Token, VideoState>>(emptyMap())
    private val selectedVideo = MutableStateFlow<Token?>(null)
    /**
     * The member's VIP status, which [observeMediaSource] decides the watch permission on. Set before
     * sourceProvider below reads it through sourceLazy.
     */
    internal val statusProvider = playlistConfig
    internal val sourceLazy by lazy(StateProviderLambda(this, 3))

    /**
     * Reading sourceLazy here runs its initializer during construction, so that initializer sees
     * only the fields declared above this line.
     */
    val sourceProvider = MappingFlow(sourceLazy as Flow<*>, 12)

    /**
     * The latest like or favourite action. It starts as null, which ActionButtonUpdate filters
     * out.
     */
    private val watchActions = MutableStateFlow<Action?>(null)
    private val collectorLazy by lazy(StateProviderLambda(this, 0))
    val currentVideoId = MutableStateFlow<PageSnapshot?>(null)
    val currentVideoIdView: StateFlow<PageSnapshot?> = currentVideoId

    /**
     * Both coroutines run in viewModelScope, so they stop when the view model is cleared. The
     * action collector never finishes on its own.
     */
    init {
        viewModelScope.launch { PlaylistLoader(this@VideoViewModel).load() }
        viewModelScope.launch(block = ActionButtonUpdate(this@VideoViewModel, null))
    }

    internal val adLazy by lazy(LazyValueLambda(playlistConfig, 19))

    val isLoading = MutableStateFlow<Boolean>(false)
    /**
     * Read-only view of the same flow as isLoading.
     */
    val isUnlocking: StateFlow<Boolean> = isLoading
    val pendingLikes = MutableStateFlow<Map<String, Job>>(emptyMap())
    val pendingFavorites = MutableStateFlow<Map<String, Job>>(emptyMap())
    val positionStates = MutableStateFlow<Map<Token, ButtonColors2>>(emptyMap())
    val videoSizes = MutableStateFlow<Map<Token, VideoSize>>(emptyMap())
    val playerErrors = MutableStateFlow<Map<Token, PlaybackException>>(emptyMap())
    /** The member's coins, from the signed-in profile. */
    val coinBalance: Flow<Int> get() = (nodeSource.node as Flow<Profile>).map { it.coin }

    internal val extrasLazyA by lazy(StateProviderLambda(this, 1))
    internal val extrasLazyB by lazy(StateProviderLambda(this, 2))

    /**
     * 取得短影片廣告
     */
    suspend fun loadShortAds(): Collection<BannerData> {
        // The order is: disabled shorts give no ads at all, and a non-empty stored list wins. Only
        // an empty or missing stored list falls through to a request.
        return try {
            if (!shortsEnabled) return emptyList()
            // firstOrNull takes the first value and stops collecting. A flow that completes
            // without a value gives null, which is handled like an empty list.
            val preferred = shortVideoSource.observe(app.ads.AdConfig.ShortVideo).firstOrNull()
                ?: emptyList()
            if (preferred.isNotEmpty()) {
                return preferred
            }

            // Requests the ShortVideo placement with page and pageSize both set to 0.
            val response = adLoader.load(
                AdRequest(
                    page = 0,
                    pageSize = 0,
                    placement = app.ads.AdConfig.ShortVideo
                )
            )

            response.items
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops. Any other error
            // gives an empty list.
            if (e is CancellationException) throw e
            e.printStackTrace()
            logger.error("取得短視頻廣告失敗: $e")
            emptyList()
        }
    }

    /**
     * 同步影片喜歡、收藏狀態
     */
    suspend fun syncVideoExtras(videoId: String) {
        try {
            logger.trace("同步($videoId)VideoExtras...")
            // If this throws, videoStates keeps whatever entry the video had before, or none.
            val extras = videoExtrasRepository.fetchExtras(videoId, VideoKind.Short)

            putVideoState(videoId, extras)

            logger.trace("同步($videoId)喜歡與收藏狀態完成 => $extras")
            logger.trace("喜歡數 = ${extras.likeCount}")
            logger.trace("收藏數 = ${extras.favoriteCount}")
            logger.trace("已收藏 = ${extras.isFavorited}")
            logger.trace("已喜歡 = ${extras.isLiked}")
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            logger.error("同步影片喜歡及收藏狀態失敗($e)")
        }
    }

    /**
     * 根據觀看權限取得影片來源
     */
    suspend fun getMediaSource(mediaItem: MediaItem, watchPrivilege: WatchPermission?): HlsMediaSource {
        logger.debug("取得影片(${mediaItem.title})的MediaSource (watchPrivilege = ${watchPrivilege})")
        // Only Free, a video not unlocked, gets the preview stream; a null or Full privilege gets
        // the full stream.
        return if (watchPrivilege is WatchPermission.Free) {
            buildPreviewSource(mediaItem)
        } else {
            buildHlsSource(mediaItem)
        }
    }


    /**
     * 取得原始影片的 HLS 來源
     */
    suspend fun buildHlsSource(mediaItem: MediaItem): HlsMediaSource {
        // With a resolved token client, the site comes from tokenProvider. Otherwise it comes from
        // the route repository's current host, and either source may give null.
        val useAuth = tokenHolder != null && tokenHolder.client.ipResolved

        val site = if (useAuth) {
            tokenProvider?.fetch()
        } else {
            (sessionStore.cache as RouteRepository).routeStateView.value?.host()
        }

        val accessToken = apiRepository.apiClient.fetchToken(false)

        // A null site throws IllegalStateException here, e.g. when useAuth is true but
        // tokenProvider is null, or when there is no current route.
        val site2 = checkNotNull(site)

        // The same useAuth flag that chose the site is passed to the data source factory, together
        // with the token and video id.
        val dataSourceFactory = OriginalVideoDataSourceFactory(
            accessToken.token,
            site2,
            mediaItem.id,
            useAuth
        )

        // first() suspends until the mode selector emits. A value that is not a BucketSiteName
        // throws ClassCastException.
        val mediaServerHost = mediaUrlResolver.selectMode(ContentTarget.Original).first() as BucketSiteName
        // fullPath is appended directly after the host, so it must start with its own slash.
        val mediaUrl = "https://${mediaServerHost.value}${mediaItem.fullPath}"

        // The site and token travel through the data source factory; the URI itself holds only the
        // media host and path.
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
            ExoMediaItem.fromUri(Uri.parse(mediaUrl))
        )
    }

    suspend fun buildPreviewSource(mediaItem: MediaItem): HlsMediaSource {
        // One preview host serves both the data source factory and the URL. Unlike buildHlsSource,
        // no access token or site lookup is involved.
        val site = (mediaUrlResolver.selectMode(ContentTarget.Preview).first() as BucketSiteName).value
        val dataSourceFactory =
            PreviewVideoDataSourceFactory(site)
        val mediaUrl = "https://${site}${mediaItem.previewPath}"
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
            ExoMediaItem.fromUri(Uri.parse(mediaUrl))
        )
    }

    /**
     * 觀察影片資料
     */
    fun observeVideo(videoId: String): MappingFlow {
        // Reads videoId's entry in videoItems, the map the player listeners fill.
        return MappingFlow(PublishCollector(videoItems, videoId, 3), 27)
    }

    /**
     * 取得短影片訊息
     */
    fun findVideoInfo(videoId: String): ShortVideoItem? {
        // Any failure, such as a null subtitle (no uploader),
        // returns null just like a missing video.
        return try {
            // Linear search; with duplicate ids, the first one in the list is used.
            val video = videoList.value.firstOrNull { it.id == videoId }
            if (video != null) {
                ShortVideoItem(
                    checkNotNull(video.subtitle).value,
                    video.name,
                    video.flowCollector
                )
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 觀察影片狀態
     */
    fun observeMediaSource(videoId: String): Flow<Any?> {
        // Same wrapping as observeVideo, but over videoStates instead of videoItems.
        val stateFlow = MappingFlow(PublishCollector(videoStates, videoId, 6), 27)
        // The first use of sourceLazy creates it, and later calls share that one flow.
        val sourceFlow = sourceLazy
        val transform = CombineLambda(3, 8, null)
        // distinctUntilChanged drops a result equal to the previous one, so an unchanged state
        // that is re-emitted does not reach the screen again.
        return combine(stateFlow, sourceFlow as Flow<*>, transform).distinctUntilChanged()
    }

    /**
     * 切換喜歡或收藏
     */
    fun toggleLikeOrFavorite(videoId: String, actionType: ActionType) {
        // With no entry yet (extras not synced, or the sync failed), the tap is dropped.
        val state = videoStates.value[Token(videoId)] ?: return

        // This is true when the video is already where the action would put it, e.g. AddLike on a
        // liked video or RemoveLike on one that is not liked.
        val currentState = when (actionType) {
            ActionType.AddLike -> state.isLiked
            ActionType.RemoveLike -> !state.isLiked
            ActionType.AddFavorite -> state.isFavorited
            ActionType.RemoveFavorite -> !state.isFavorited
            ActionType.Watch -> return
        }

        if (currentState) {
            return // 已在目標狀態，不做任何動作
        }

        // 影片狀態改
        val newState = when (actionType) {
            ActionType.AddLike -> state.copy(
                isLiked = true,
                likeCount = maxOf(state.likeCount + 1, 1)
            )
            ActionType.RemoveLike -> state.copy(
                isLiked = false,
                likeCount = maxOf(state.likeCount - 1, 0)
            )
            ActionType.AddFavorite -> state.copy(
                isFavorited = true,
                favoriteCount = maxOf(state.favoriteCount + 1, 1)
            )
            ActionType.RemoveFavorite -> state.copy(
                isFavorited = false,
                favoriteCount = maxOf(state.favoriteCount - 1, 0)
            )
            ActionType.Watch -> return
        }
        // The local state changes before anything is sent, so the screen updates at once; nothing
        // here reverts it.
        putVideoState(videoId, newState)

        // 動作事件改
        val action = Action(videoId, actionType, System.currentTimeMillis())
        watchActions.value = action
    }

    /**
     * 播放器狀態: the player's state, whether the video plays, its size and its last error, per video.
     */
    fun attachPlayer(mediaItem: MediaItem, player: ExoPlayer) {
        // Each call adds another listener object to the player.
        player.addListener(playerListener(mediaItem))
    }

    /** The listener [attachPlayer] adds for one video; the short-video player (PlayerListener) removes it again. */
    fun playerListener(mediaItem: MediaItem): Player.Listener {
        val key = Token(mediaItem.id)
        return object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // ExoPlayer's playback states run from 1 to 4 (idle, buffering, ready, ended), so
                // subtracting 1 indexes PlayerState.entries 0 to 3 in declaration order. For
                // example, STATE_READY (3) picks entries[2].
                videoItems.value = videoItems.value + (key to PlayerState.entries[playbackState - 1])
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playingStates.value = playingStates.value + (key to isPlaying)
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                videoSizes.value = videoSizes.value + (key to videoSize)
            }

            override fun onPlayerError(error: PlaybackException) {
                // Only the latest error per video is kept: a later error replaces it, and nothing
                // here clears it.
                playerErrors.value = playerErrors.value + (key to error)
            }
        }
    }

    /** Keeps the player's last position, buffered position and duration for the video. */
    fun saveVideoProgress(mediaItem: MediaItem, player: ExoPlayer) {
        // A snapshot taken at call time. While the duration is unknown, ExoPlayer reports
        // C.TIME_UNSET, and that value is stored as it is.
        positionStates.value = positionStates.value + (Token(mediaItem.id) to ButtonColors2(
            player.currentPosition.milliseconds, player.bufferedPosition.milliseconds, player.duration.milliseconds
        ))
    }

    /**
     * 金幣解鎖影片: a failure is posted to the screen as an error event.
     */
    fun unlockVideoByCoins(videoId: String) {
        // Launched in viewModelScope, so clearing the view model cancels an unlock in progress.
        viewModelScope.launch {
            // A null failure means success, and nothing more is done here.
            DelayedLoadCoroutine(this@VideoViewModel, videoId) { failure -> failure?.let { handleError(it) } }
        }
    }

    /**
     * 更新影片狀態
     */
    fun putVideoState(videoId: String, state: VideoState) {
        // Copies the map and puts the entry, replacing any earlier state for the same id.
        // Assigning the new map makes the StateFlow emit.
        videoStates.value = videoStates.value.toMutableMap().apply {
            put(Token(videoId), state)
        }
    }

    /** Where the user dragged each video's time bar to (a fraction of its length), by video. */
    val seekPositions = MutableStateFlow<Map<Token, playback.ButtonShapeStyle>>(emptyMap())

    /** Copies a line of the debug panel (a stream's URL) to the clipboard. */
    fun copyDebugText(text: String) {
        // The Context comes from Koin, not from the constructor. The clip uses the text as both
        // its label and its content.
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Sends each like or favourite the member toggles ([toggleLikeOrFavorite]) to the server. */
    private class ActionButtonUpdate(private val viewModel: VideoViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        /**
         * Collects for the life of viewModelScope. Each non-null Action goes to analytics.send in
         * turn, since collect waits for send to return before handling the next value.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.watchActions.filterNotNull().collect { viewModel.analytics.send(it) }
        }
    }

    /** The converter [storeMapEntry] turns a video's tags with. */
    val entriesConverter = VideoTagsConverter

    /** Each video's tags as its tag row shows them, by video; [storeMapEntry] fills it as a video is launched. */
    val entriesByVideo = MutableStateFlow<Map<Token, kotlinx.collections.immutable.ImmutableList<String>>>(emptyMap())

    companion object {
        /** Read where the playlist loader resolves the view model's logger; it stands for the logger delegate's metadata. */
        const val INITIAL_FLAGS = 0
    }
}
