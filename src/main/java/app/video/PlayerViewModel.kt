package app.video

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.view.WindowManager
import ads.Prefs
import app.loading.LoadingStateFactory
import app.prefs.ErrorEmitter
import app.prefs.VideoPauseTracker
import app.prefs.NavigationState
import app.prefs.VideoQueryRetry
import app.prefs.ViewRecordSender
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import app.ui.component.ActionState
import app.ui.component.BaseViewModel
import app.init.ProductionFetcher
import app.init.TokenHolder
import download.DownloadTracker
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import state.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.model.Actor
import app.model.ActorId
import app.model.AppInfo
import app.model.BucketSiteName
import app.model.CdnItem
import app.model.PageIndex
import app.model.Profile
import app.auth.openExternalLink
import app.model.Producer
import app.model.Tag2
import app.prefs.toTag2
import app.remote.throwOnError
import app.remote.toPageResult
import com.evtanex.nova.data.json.GetPaginationDataResponse
import com.evtanex.nova.data.json.Tag
import model.Video
import playback.PlaybackOptions
import playback.PlaybackProgress
import playback.PlaybackState
import playback.VideoPlayState
import playback.WatchPermission
import domain.ContentQuery
import request.ProducerQuery
import domain.VideoQuery
import settings.HistoryPreferences
import settings.PlaybackPreferences
import usecase.AddFavoriteUseCase
import usecase.AddWatchHistoryUseCase
import usecase.CheckFavoriteUseCase
import usecase.CountVideosUseCase
import usecase.GetActorsUseCase
import usecase.GetCommentsUseCase
import usecase.GetPlaybackHostsUseCase
import usecase.GetProducersUseCase
import usecase.GetSiteConfigUseCase
import usecase.GetVideosUseCase
import usecase.GetWalletUseCase
import usecase.LikeVideoUseCase
import usecase.ObserveAccessTokenUseCase
import usecase.ObserveLoginStateUseCase
import usecase.ObservePurchaseUseCase
import usecase.ObserveVideoUseCase
import usecase.ObserveWatchPermissionUseCase
import usecase.PurchaseVideoUseCase
import usecase.RemoveFavoriteUseCase
import usecase.ReportVideoUseCase
import usecase.SendCommentUseCase
import usecase.SendViewRecordUseCase
import usecase.ToggleFavoriteUseCase
import usecase.UnlikeVideoUseCase
import videodata.OriginalVideoDataSourceFactory
import kotlin.random.Random
import kotlin.time.Duration

class PlayerViewModel(
    val id: String,
    private val getVideos: GetVideosUseCase,
    private val observeVideo: ObserveVideoUseCase,
    private val observeLoginState: ObserveLoginStateUseCase,
    private val getActors: GetActorsUseCase,
    private val observeAccessToken: ObserveAccessTokenUseCase,
    private val getProducers: GetProducersUseCase,
    private val observeWatchPermission: ObserveWatchPermissionUseCase,
    private val addWatchHistory: AddWatchHistoryUseCase,
    toggleFavorite: ToggleFavoriteUseCase,
    private val downloadTracker: DownloadTracker,
    private val reportVideo: ReportVideoUseCase,
    private val countVideos: CountVideosUseCase,
    private val getSiteConfig: GetSiteConfigUseCase,
    private val customDomainSettings: TokenHolder?,
    private val customDomainProvider: ProductionFetcher?,
    private val playbackPreferences: PlaybackPreferences,
    private val observePurchase: ObservePurchaseUseCase,
    private val historyPreferences: HistoryPreferences,
    private val getPlaybackHosts: GetPlaybackHostsUseCase,
    private val addFavorite: AddFavoriteUseCase,
    private val removeFavorite: RemoveFavoriteUseCase,
    checkFavorite: CheckFavoriteUseCase,
    private val sendViewRecord: SendViewRecordUseCase,
    private val likeVideo: LikeVideoUseCase,
    private val unlikeVideo: UnlikeVideoUseCase,
    private val getComments: GetCommentsUseCase,
    private val sendComment: SendCommentUseCase,
    private val purchaseVideo: PurchaseVideoUseCase,
    private val getWallet: GetWalletUseCase,
    val audioManager: AudioManager,
    private val appInfo: AppInfo,
    val player: ExoPlayer,
    val adLoader: Prefs,
    val mediaQueue: VideoPauseTracker,
    val errorEmitter: ErrorEmitter,
    val analyticsTracker: NavigationState,
    val permissionChecker: ViewRecordSender,
    val repository: VideoQueryRetry
) : BaseViewModel() {

    var pageIndex = 0

    val isEnded: State<Boolean> = derivedStateOf { playbackState.value == PlaybackState.Ended }

    private val siteConfig by lazy { getSiteConfig.repository.hdlineName }

    val playerError = mutableStateOf<Throwable?>(null)

    /** Whether the member has the video among the favourites. */
    val isFavorite = MutableStateFlow(false)

    private val isLoggedIn: Flow<Boolean> by lazy { observeLoginState() }

    val video: StateFlow<Video?> by lazy {
        // Eagerly starts collecting at construction with null as the first value. Collectors use
        // filterNotNull to skip it.
        observeVideo(id).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    private val watchPermission: StateFlow<WatchPermission?> by lazy {
        observeWatchPermission(id).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val isPurchased: Flow<Boolean> by lazy { observePurchase(id) }

    val comments by lazy { getComments(id) }

    private val _relatedVideos = mutableStateOf<List<app.model.MediaItem>>(emptyList())
    val relatedVideos: State<List<app.model.MediaItem>> = _relatedVideos

    private val _popularVideos = MutableStateFlow<List<app.model.MediaItem>>(emptyList())
    val popularVideos: StateFlow<List<app.model.MediaItem>> = _popularVideos

    val loggedInEvents: Flow<Boolean> = isLoggedIn.filter { it }

    val downloadState by lazy { downloadTracker.observe(id) }

    init {
        video
    }

    val playbackOptions = mutableStateOf(PlaybackOptions.DEFAULT)

    val playbackState = mutableStateOf(PlaybackState.Idle)

    val isFullscreen = mutableStateOf(false)

    val isControllerVisible = mutableStateOf(false)

    val selectedQuality = mutableStateOf<String?>(null)

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    private val _playerEvent = MutableStateFlow<Action?>(null)

    val isIdle: State<Boolean> = derivedStateOf { playbackState.value == PlaybackState.Idle }

    // True only when a video is loaded and the user is logged in. Repeated values are dropped.
    val canLoadMedia: Flow<Boolean> =
        combine(video, isLoggedIn) { current, loggedIn -> current != null && loggedIn }.distinctUntilChanged()

    private val _isBuffering = mutableStateOf(false)
    val isBuffering: MutableState<Boolean> = _isBuffering

    private val playerListener = PlayerEventListener(this, 0)

    private val analyticsListener = object : com.google.android.exoplayer2.analytics.AnalyticsListener {
        override fun onBandwidthEstimate(
            eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
            bitrate.value = bitrateEstimate
        }
    }

    val playbackPosition by lazy { historyPreferences.observePosition(id) }

    private val _dialog = mutableStateOf<String?>(null)
    val dialog: State<String?> = _dialog

    private val isReporting = MutableStateFlow(false)

    // playerListener and _playerEvent are declared above this block. Property initializers run in
    // order, so moving them below it would pass null references here.
    init {
        video
        logger().debug("Init")
        player.addListener(playerListener)
        player.addAnalyticsListener(analyticsListener)
        viewModelScope.launch {
            combine(video.filterNotNull(), watchPermission.filterNotNull(), getPlaybackHosts.fullHost) { current, permission, _ ->
                current to permission
            }.collectLatest { (current, permission) ->
                try {
                    val hosts = getPlaybackHosts()
                    player.setMediaSource(createMediaSource(current, permission, hosts.preview, hosts.full))
                    // The new source is not loaded until prepare is called.
                    player.prepare()
                } catch (e: IllegalStateException) {
                    if (e is CancellationException) throw e
                    logger().error(e.localizedMessage)
                    handleError(e)
                }
            }
        }
        viewModelScope.launch {
            video.filterNotNull().collectLatest { loadRelatedVideos(it) }
        }
        viewModelScope.launch {
            video.filterNotNull().collectLatest { loadActorVideos(it.actors) }
        }
        viewModelScope.launch {
            video.filterNotNull().collectLatest { loadActors(it.actors) }
        }
        viewModelScope.launch {
            video.filterNotNull().collectLatest { loadProducer(it.producerId) }
        }
        viewModelScope.launch {
            // whether the opened video is already one of the member's favourites, which the favourite button shows
            video.filterNotNull().collectLatest { current ->
                try {
                    isFavorite.value = checkFavorite(current.id)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    logger().error("\u66f4\u65b0\u6536\u85cf\u5931\u6557, " + e.localizedMessage)
                }
            }
        }
        viewModelScope.launch {
            // Fires on every true from the login flow. Each one replaces the related list with the
            // latest unfiltered page, and whichever of this and the tag-based load finishes last
            // wins.
            loggedInEvents.collect { video.value?.let { current -> loadLatestVideos(current) } }
        }
        viewModelScope.launch {
            // A StateFlow is conflated, so records set faster than sendViewRecord completes are
            // skipped. Only the latest one is delivered.
            _playerEvent.filterNotNull().collect { sendViewRecord(it) }
        }
    }

    private val _shareUrl = MutableStateFlow<String?>(null)
    val shareUrl: StateFlow<String?> = _shareUrl

    private val _isLiked = mutableStateOf(false)
    val isLiked: State<Boolean> = _isLiked

    private val _likeError = MutableStateFlow<String?>(null)
    val likeError: StateFlow<String?> = _likeError

    private val _isSubscribed = mutableStateOf(false)
    val isSubscribed: MutableState<Boolean> = _isSubscribed

    private val _toast = MutableStateFlow<String?>(null)
    val toast: StateFlow<String?> = _toast

    private val _uiState = mutableStateOf(ActionState.None)
    val uiState: State<ActionState> = _uiState

    private val _actors = MutableStateFlow<List<Actor>>(emptyList())
    val actors: StateFlow<List<Actor>> = _actors

    private val _reportReason = mutableStateOf<String?>(null)
    private val _commentDraft = mutableStateOf<String?>(null)
    val reportReason: State<String?> = _reportReason
    val commentDraft: State<String?> = _commentDraft

    init {
        LinkedHashMap<String, Any>()
    }

    private val _producer = mutableStateOf<Producer?>(null)
    val producer: State<Producer?> = _producer

    private suspend fun createMediaSource(
        video: Video,
        permission: WatchPermission,
        previewHost: String,
        fullHost: String
    ): HlsMediaSource {
        val dataSourceFactory: DataSource.Factory
        // Free playback uses a plain HTTP source. Any other permission goes through the
        // token-bearing factory.
        if (permission is WatchPermission.Free) {
            dataSourceFactory = DataSource.Factory { DefaultHttpDataSource.Factory().createDataSource() }
            streamKey.value = null
        } else {
            // Uses the custom domain only when its config is enabled. Otherwise it uses the site
            // config host.
            val useCustomDomain = customDomainSettings?.client?.ipResolved == true
            val host: BucketSiteName? = if (useCustomDomain) {
                customDomainProvider?.fetch()?.let(::BucketSiteName)
            } else {
                getSiteConfig.repository.hdlineName?.let(::BucketSiteName)
            }
            // Suspends until the token flow emits once.
            val token = observeAccessToken.token.first().value
            // Throws IllegalStateException when neither the custom domain nor the site config
            // gives a host.
            dataSourceFactory = OriginalVideoDataSourceFactory(token, checkNotNull(host).value, video.id, useCustomDomain)
            streamKey.value = host.value
        }
        val factory = HlsMediaSource.Factory(dataSourceFactory)
        val uri: Uri
        // Only Full uses the full host and full path. Every other permission, Free included, plays
        // the preview path on the preview host.
        if (WatchPermission.Full == permission) {
            uri = Uri.parse("https://" + fullHost + video.fullPath)
            logger().debug("\u5b8c\u6574\u89c0\u770b\u6b0a\u9650:" + uri)
        } else {
            uri = Uri.parse("https://" + previewHost + video.previewPath)
            logger().debug("\u9810\u89bd\u89c0\u770b\u6b0a\u9650:" + uri)
        }
        m3u8Source.value = uri.toString()
        return factory.createMediaSource(MediaItem.fromUri(uri))
    }

    private suspend fun loadActorVideos(actors: List<ActorId>) {
        try {
            if (actors.isEmpty()) return
            // Fetches 11 so that 10 remain after the playing video is filtered out.
            val result = repository.queryWithRetry(VideoQuery(page = 1, pageSize = 11, actors = actors.map { it.value }, orderBy = "view_count"), 2, 0)
            // The video being played is left out of the list
            _popularVideos.value = result.items.filter { it.id != video.value?.id }.take(10)
        } catch (e: Throwable) {
            logger().error(e.localizedMessage)
        }
    }

    private suspend fun loadActors(actorIds: List<ActorId>) {
        try {
            if (actorIds.isEmpty()) {
                // Clears the previous video's actors, so a video with none shows an empty list.
                _actors.value = emptyList()
                return
            }
            val result = getActors(ContentQuery(page = 1, pageSize = actorIds.size, tags = actorIds.map { it.value }))
            // pageSize equals the number of ids, so one page can cover the request. Rows whose id
            // was not asked for are discarded.
            _actors.value = result.items.filter { actorIds.contains(ActorId(it.id)) }
        } catch (e: Throwable) {
            logger().error(e.localizedMessage)
        }
    }

    private suspend fun loadLatestVideos(video: Video) {
        try {
            val pageSize = appInfo.suggestionVideoCount
            val result = repository.queryWithRetry(VideoQuery(page = 1, pageSize = pageSize + 1), 2, 0)
            _relatedVideos.value = result.items.filter { it.id != video.id }.take(pageSize).toImmutableList()
        } catch (e: Throwable) {
            e.printStackTrace()
            logger().error("\u66f4\u65b0\u76f8\u95dc\u5f71\u7247\u5931\u6557, " + e.localizedMessage)
        }
    }

    private suspend fun loadProducer(producerId: String?) {
        try {
            if (producerId == null) {
                _producer.value = null
                return
            }
            val result = getProducers.repository.getProducers(ProducerQuery(page = 1, id = producerId))
            // Picks the exact id match. It stays null if the page lacks it.
            _producer.value = result.items.firstOrNull { it.id == producerId }
        } catch (e: Throwable) {
            e.printStackTrace()
            logger().error("\u66f4\u65b0Producer\u5931\u6557, " + e.localizedMessage)
        }
    }

    private suspend fun loadRelatedVideos(video: Video) {
        try {
            val tags = video.tags
            if (tags.isEmpty()) return
            val count = countVideos(VideoQuery(tags = tags))
            val pageSize = appInfo.suggestionVideoCount
            // Starts from a random page among those the matching videos fill
            val pageCount = maxOf((count / pageSize).toInt(), 1)
            // Example: 95 matches at pageSize 20 gives pageCount 4. nextInt draws 1 to 4, so the
            // page is 1, 2, 3 or 4.
            val page = Random(System.currentTimeMillis()).nextInt(1, pageCount + 1)
            // One extra row is fetched so that after the current video is dropped, pageSize rows
            // remain. Example: pageSize 20 fetches 21 and keeps 20.
            val result = repository.queryWithRetry(VideoQuery(page = page, pageSize = pageSize + 1, tags = tags), 2, 0)
            _relatedVideos.value = result.items.filter { it.id != video.id }.take(pageSize).toImmutableList()
        } catch (e: Throwable) {
            e.printStackTrace()
            logger().error("\u66f4\u65b0\u76f8\u95dc\u5f71\u7247\u5931\u6557, " + e.localizedMessage)
        }
    }

    fun sendEvent(event: PlayerEvent) {
        // Throws IllegalStateException if called before the video has loaded.
        val current = checkNotNull(video.value)
        val time = System.currentTimeMillis()
        _playerEvent.value = Action(current.id, event, time)
    }

    /** Buys the video; the server's refusal (no coins, not VIP) shows as the toast. */
    fun purchase() {
        val current = checkNotNull(video.value)
        viewModelScope.launch {
            try {
                purchaseVideo(current.id)
            } catch (e: Throwable) {
                logger().error("\u8cfc\u8cb7\u5f71\u7247\u5931\u6557, " + e.localizedMessage)
                _toast.value = e.localizedMessage
            }
        }
    }

    /** Reports the video with the member's reason; a second report waits for the first. */
    fun report(reason: String) {
        val current = checkNotNull(video.value)
        if (isReporting.value) return
        isReporting.value = true
        _reportReason.value = reason
        viewModelScope.launch {
            try {
                reportVideo(current.id, reason)
                _reportReason.value = null
            } catch (e: Throwable) {
                logger().error(e.localizedMessage)
                _toast.value = e.localizedMessage
            } finally {
                isReporting.value = false
            }
        }
    }

    /** Sends a comment on the video; the draft is kept when sending fails. */
    fun comment(text: String) {
        val current = checkNotNull(video.value)
        _commentDraft.value = text
        viewModelScope.launch {
            try {
                sendComment(current.id, text)
                _commentDraft.value = null
            } catch (e: Throwable) {
                logger().error(e.localizedMessage)
                _toast.value = e.localizedMessage
            }
        }
    }

    /** The screen brightness the player asks of the window; none until a brightness gesture sets one. */
    val brightness = MutableStateFlow(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)

    /** True once the member skipped the rest of the preview. */
    val skipPreview = mutableStateOf(false)

    /** Skips the rest of the preview: it stops, and the screen offers the full video instead. */
    fun setSkipPreview() {
        player.pause()
        skipPreview.value = true
    }

    /** Loads the video while the screen shows the loading state, then sends the watch record. */
    suspend fun loadVideo() {
        try {
            setLoadingState(LoadingStateFactory.create())
            video.filterNotNull().first()
            sendEvent(PlayerEvent.Watch)
        } catch (t: Throwable) {
            logger().error("\u5237\u65b0\u5931\u6557:" + t.localizedMessage)
            handleError(t)
        } finally {
            setLoadingState(null)
        }
    }

    fun seekTo(progress: Float) {
        val duration = player.duration.toFloat()
        // Duration is in milliseconds. Example: if toFraction yields 0.25 for a 120000 ms video,
        // this seeks to 30000.
        player.seekTo((PlaybackProgress.toFraction(progress) * duration).toLong())
    }

    fun togglePlayback() {
        if (player.isPlaying) {
            player.pause()
        } else {
            // When playback has ended, play alone would stay at the end, so it rewinds to the
            // start first.
            if (PlaybackState.Ended == playbackState.value) {
                player.seekTo(0L)
            }
            player.play()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is removed before release. The player is released here, so it must not be
        // used after the view model is cleared.
        player.removeListener(playerListener)
        player.release()
    }

    /** The media volume as a fraction of its maximum, which the volume gesture shows; none until one sets it. */
    val volume = MutableStateFlow<Float?>(null)

    // What toggleFavoriteJob reads and sets: whether the video is a favourite, adding and removing
    // it, the favourite button's animation state and the toggle's outcome.
    val favorite: StateFlow<Boolean> get() = isFavorite

    suspend fun favoriteVideo(videoId: String) {
        addFavorite(videoId)
        isFavorite.value = true
    }

    suspend fun unfavoriteVideo(videoId: String) {
        removeFavorite(videoId)
        isFavorite.value = false
    }

    val favoriteFlag: MutableState<ActionState> get() = _uiState

    val loadState = mutableStateOf<LoadState<Boolean>?>(null)

    /** The video-play ad slot's banners, as ads.Prefs last loaded them. */
    val advertisements get() = adLoader.observe(app.ads.AdConfig.VideoPlay)

    /** The like flag as the like button toggles it: the state behind [isLiked]. */
    val isReady: MutableState<Boolean> get() = _isLiked

    /** The CDN routes the full video can play from, each labelled by its place in the list. */
    val items: Flow<List<CdnItem>> = getPlaybackHosts.fullHosts.map { hosts ->
        hosts.mapIndexed { index, host -> CdnItem(host.value, "\u7dda\u8def${index + 1}") }
    }

    /** The host the full video plays from now; choosing a CDN route sets it anew. */
    val siteName: StateFlow<BucketSiteName> get() = getPlaybackHosts.fullHost

    /** Opens the original video's link outside the app and tells the screen it was opened. */
    fun openSourceLink(context: Context, url: String, onLinkClick: (String) -> Unit) {
        context.openExternalLink(url)
        onLinkClick(url)
    }

    /** The developer setting that shows the stream's stats over the player. */
    val channelFlow: Flow<Boolean> get() = playbackPreferences.videoStats

    /** The playlist the player loaded last. */
    val m3u8Source = mutableStateOf<String?>(null)

    /** The host the full video's key comes from; none for free playback, which has no key. */
    val streamKey = mutableStateOf<String?>(null)

    /** The player's latest bandwidth estimate, in bits per second. */
    val bitrate = mutableStateOf(0L)

    /** The member's profile, fetched while a screen shows it; none until then or when it can't be had. */
    private val profile: StateFlow<Profile?> by lazy {
        flow<Profile?> { emit(getWallet.profile()) }
            .catch { logger().error(it.localizedMessage) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    fun getUserState(): StateFlow<Profile?> = profile

    /** The developer setting that shows the debug panel under the player. */
    val isLoadingState: Flow<Boolean> get() = playbackPreferences.debugMode

    /** The member's profile once fetched. */
    val outputsFlow: Flow<Profile> by lazy { profile.filterNotNull() }

    /** The member's coins. */
    val pageIndexFlow: Flow<PageIndex> by lazy { outputsFlow.map { PageIndex(it.coin) } }

    /** What the member may watch of the video. */
    val pagingFlow: StateFlow<WatchPermission?> get() = watchPermission

    /** The host the preview plays from. */
    val previewBucketSite: Flow<BucketSiteName?> get() = getPlaybackHosts.previewHost

    /** The player's options, as the landscape player reads them. */
    val playbackConfig: State<PlaybackOptions> get() = playbackOptions

    /** Shows the player's controls. */
    fun showControls() {
        isControllerVisible.value = true
    }

    /** Hides the player's controls. */
    fun hideControls() {
        isControllerVisible.value = false
    }

    /**
     * Where the player is in the video, as Compose state (both screens read it by delegate); the
     * play progress loop (ProgressUpdateJob) publishes it.
     */
    val progressState = mutableStateOf(VideoPlayState(VideoPlayState.Progress(Duration.ZERO, Duration.ZERO)))

    /** The landscape player's screen lock (VideoScreenLandscape's isLocked); the lock button's ActionLambda2 kind 17 sets it. */
    val screenLocked = mutableStateOf(false)

    // What refresh (RefreshAction.kt) runs on, as DependencyFactory's kind 7 handed it to the view model: the
    // video repository (feedSource.repository republishes the video), the member's profile reload
    // (analyticsTracker) and the watch record's sender (permissionChecker), with the logger and the error event.
    val feedSource: GetProducersUseCase get() = getProducers

    val logger: org.slf4j.Logger get() = logger()

    fun notifyError(error: Throwable) = handleError(error)

    /**
     * The played video in full, as the repository maps it (app.model.MediaItem: code, counts, covers), for the
     * info section under the player and the landscape player; null until it is fetched, or when that fails.
     */
    @get:JvmName("getVideoDetails") // getUserState() is the member's profile
    val userState: StateFlow<app.model.MediaItem?> by lazy {
        flow { emit(repository.queryWithRetry(VideoQuery(id = id, type = 2), 2, 0).items.firstOrNull()) }
            .catch { logger().error(it.localizedMessage) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val mediaState: StateFlow<app.model.MediaItem?> get() = userState

    /** The landscape screen's lock under the name the screens read (a locked screen keeps its orientation). */
    val isMuted: MutableState<Boolean> get() = screenLocked

    /** Whether the member may seek: the controls take a drag once the player knows the video's length. */
    val canSeek: State<Boolean> = derivedStateOf { progressState.value.progress.duration > Duration.ZERO }

    /** Shares the video through the system's share sheet: its title and the link held for it, if any. */
    fun share(context: Context) {
        val text = listOfNotNull(video.value?.title, shareUrl.value).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The click PlayerEventHandler's kind 0 forwards (the CDN route button's ClickAction), kept for the screen. */
    val pendingResult = mutableStateOf<app.video.ClickAction?>(null)

    /** The volume gesture's level as PlayerEventHandler sets it, a fraction: it is [volume], which the player's indicator shows. */
    val volumeState = VolumeLevel()

    /**
     * The played video's tags for the tag row under the player (ScreenLambda kind 0; a tag's click opens its videos),
     * as Compose state: each of the video's tag ids as GET video/tag names it, in the video's order. Empty until
     * [loadVideoTags] fetches them.
     */
    private val _videoTags = mutableStateOf<List<Tag2>>(emptyList())
    val videoTags: State<List<Tag2>> = _videoTags

    init {
        viewModelScope.launch {
            video.filterNotNull().collectLatest { loadVideoTags(it) }
        }
    }

    private suspend fun loadVideoTags(video: Video) {
        try {
            val header = "Bearer " + observeAccessToken.token.first().value
            val api = getSiteConfig.repository.fetchConfig()
            // One request per tag id; an id the server does not list is left out.
            _videoTags.value = video.tags.mapNotNull { tagId ->
                val response = api.getTags(header, 1, 1, tagId, null, null, null, null, null, null) as GetPaginationDataResponse<Tag>
                response.throwOnError()
                response.toPageResult().items.firstOrNull { it.id == tagId }
            }.map { it.toTag2() }
        } catch (e: Throwable) {
            logger().error(e.localizedMessage)
        }
    }

    /** Whether the video has played since its source was set (PlayerEventListener raises it). */
    val isFollowing = mutableStateOf(false)

    inner class VolumeLevel {
        var value: playback.ButtonShapeStyle?
            get() = volume.value?.let { playback.ButtonShapeStyle(it) }
            set(level) { volume.value = level?.fraction }
    }
}
