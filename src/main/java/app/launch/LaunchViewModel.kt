package app.launch

import app.calreria.MainScreenActions
import android.content.pm.PackageInfo
import androidx.compose.runtime.State
import app.announcement2.ApkUpdateManager
import app.announcement2.ConnectivityHolder
import app.model.AgentInviteCode
import app.ads.AdRequest
import ads.Prefs
import app.ads.AdConfig
import app.analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ui.component.BaseViewModel
import app.ui.component.DepositMessage
import app.ui.component.RetryableError
import app.ui.component.ToastError
import base.ErrorEvent
import app.cms2.CmsQuery
import comic.ComicSearchUseCase
import data.SessionStore
import app.coroutines.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logutil.LogUtil
import app.model.Announcement2
import app.banner.BannerData
import kotlinx.collections.immutable.ImmutableList
import app.model.AppInfo
import model.LaunchFailure
import app.model.ErrorResult
import app.model.OkResult
import app.prefs.AccountHolder
import app.prefs.AnnouncementRetry
import repository.DataHolder
import app.prefs.FlagRunner
import app.prefs.GraphHolder
import app.prefs.HandleHolder
import app.settings2.SettingsRepository
import repository.PagingEffects
import repository.PagingEmptyCheck
import app.prefs.QueueHolder
import app.prefs.RegionQuery
import app.announcement2.RouteRepository
import repository.StartupRepository
import app.remote.AccountService
import app.prefs.StoreSaver
import app.prefs.SafeRunner
import app.prefs.NavigationState
import org.koin.java.KoinJavaComponent
import app.prefs.TimerHolder2
import repository.TokenRepository
import app.prefs.WindowHolder
import app.init.SdkInitializer
import app.init.SessionHolder
import app.init.TokenHolder
import mainui.ScreenState
import state.LoadState
import state.LoadSuccess
import state.LoadingState

/**
 * Launch screen state: _launchStage starts at TestSpeed and _loadState at Loading, until
 * LaunchSequence replaces them.
 */
class LaunchViewModel(
    val storeSaver: StoreSaver,
    val comicSearchUseCase: ComicSearchUseCase,
    val pagingEffects: PagingEffects,
    val keyValueStore: Prefs,
    prefs: Prefs,
    val configRepository: CmsQuery,
    val pagingEmptyCheck: PagingEmptyCheck,
    val regionQuery: RegionQuery,
    val graphHolder: GraphHolder,
    val announcementRetry: AnnouncementRetry,
    val flagRunner: FlagRunner,
    val dataHolder: DataHolder,
    val queueHolder: QueueHolder,
    val windowHolder: WindowHolder,
    val timerHolder: TimerHolder2,
    val handleHolder: HandleHolder,
    val logUploader: SettingsRepository,
    val routeRepository: RouteRepository,
    val stationInfoRepository: AccountService,
    val tokenRepository: TokenRepository,
    val startupRepository: StartupRepository,
    val sessionStore: SessionStore,
    val sdkInitializer: SdkInitializer?,
    val sessionHolder: SessionHolder?,
    val tokenHolder: TokenHolder?,
    val appInfo: AppInfo,
    val appId: String,
    val logger: Analytics,
    val accountHolder: AccountHolder,
    inviteCode: AgentInviteCode,
    packageInfo: PackageInfo,
    val connectivityHolder: ConnectivityHolder,
) : BaseViewModel() {

    /**
     * Must be set before LaunchStarter runs; later changes do not affect a run in progress.
     */
    var waitForSplashAds: Boolean = false
    /**
     * Epoch milliseconds when the CMS was last loaded: set when the launch sequence completes (0 before), moved on
     * by the 30-minute CMS check (GetTopicsContinuation).
     */
    var lastUpdateTime: Long = 0L

    /** The loading the CMS check shows while it reloads (LoadingState, or the swipe refresh's key); null when none runs. */
    var loadingKey: Any? = null
        // The CMS check's reload (LoadingState) shows as the overlay over the whole window.
        set(value) { field = value; overlayVisible.value = value is LoadingState }

    /** The topics' load that swallows its failures (SafeRunner), from the app's graph. */
    val safeRunner: SafeRunner by lazy { KoinJavaComponent.get(SafeRunner::class.java) }

    /** The station's cover key store (fetchCoverAesKey), from the app's graph. */
    val apkUpdateManager: ApkUpdateManager by lazy { KoinJavaComponent.get(ApkUpdateManager::class.java) }

    /** The member's profile reload (saveSetting), from the app's graph. */
    val navigationState: NavigationState by lazy { KoinJavaComponent.get(NavigationState::class.java) }

    val cachedOptions = lazy(MainScreenActions(4, this))
    val cachedSettings = lazy(MainScreenActions(5, this))
    val _loadState = MutableStateFlow<LoadState<*>>(LoadingState)
    val loadState = _loadState
    val cachedStatus = lazy(MainScreenActions(3, this))
    val _launchStage = MutableStateFlow(LaunchStage.TestSpeed)
    val launchStage = _launchStage
    val developError: MutableState<DepositMessage?> = mutableStateOf(null)
    val overlayVisible: MutableState<Boolean> = mutableStateOf(false)
    val containerEnabled: MutableState<Flow<Boolean>> = mutableStateOf(flowOf(false))
    val canPopupAdsAndAnnouncements = MutableStateFlow(true)
    val _announcements = MutableStateFlow<List<Announcement2>?>(null)
    val announcementEnabled = logUploader.booleanFlow("announcement_enabled", true)
    val _launchMessage = MutableStateFlow<Any?>(null)
    val launchMessage = _launchMessage
    val _dialog = MutableStateFlow(LaunchDialog.None)
    val dialog = _dialog
    /**
     * MainActivity's screen: READY once the launch stage is Done and no launch dialog is pending (the update reminder
     * holds the launch screen until it is put off, for good when the update is forced).
     */
    val screenState: Flow<ScreenState> = combine(launchStage, dialog) { stage, dialog ->
        if (stage == LaunchStage.Done && dialog == LaunchDialog.None) ScreenState.READY else ScreenState.LAUNCHING
    }
    val _popupCount = MutableStateFlow(0)
    val _announcementIds = MutableStateFlow<Set<Any?>?>(null)
    /**
     * Built from the announcement list, the enabled flag and the id set; the list and ids stay
     * null until the first launch completes.
     */
    val visibleAnnouncements = combine(
        _announcements, announcementEnabled, _announcementIds,
        FindMatchingItem(4, null) as suspend (List<Announcement2>?, Boolean, Set<Any?>?) -> Announcement2?
    )
    val popupAds: Flow<BannerData?>

    init {
        // Popup ads depend on the announcement ids, the popup ad source and the popup counter.
        val mappedIds = _announcementIds.filterNotNull()
        val remappedIds = mappedIds.filter { it.isEmpty() }
        val wrappedIds = remappedIds.distinctUntilChanged()
        val popupSource = prefs.observe(AdConfig.Popup)
        popupAds = combine(
            wrappedIds, popupSource, _popupCount,
            GetItemAt(4, null) as suspend (Set<Any?>, ImmutableList<BannerData>, Int) -> BannerData?
        )
        // popupAds is assigned first, so these jobs can already read it.
        viewModelScope.launch(block = InitJob(this))
        startObserving()
        // The launch's failures (the view model's ErrorEvents) are the screen's error: with the retry they carry.
        viewModelScope.launch { event.collect { developError.value = (it as? ErrorEvent)?.let(::launchError) } }
    }

    val pendingState: MutableState<Any?> = mutableStateOf(null)

    /** The agent's invite code, shown at the foot of the launch screen. */
    val agentInviteCode: String = inviteCode.value

    /** The installed package's info, for its version name. */
    val versionInfo: State<PackageInfo> = mutableStateOf(packageInfo)

    /**
     * storeSaver.save always runs, even when the route check is skipped by config.
     */
    suspend fun runRouteCheck() {
        storeSaver.save(true, false)
        if (tokenHolder?.client?.config?.skipRouteCheck == true) {
            return
        }
        val result = routeRepository.resolveRoute(appInfo.refreshHotlinePolicy)
        if (result is OkResult) {
            val bestRoute = routeRepository.routeStateView.value
            logger().debug("當前最佳線路 => $bestRoute")
        } else if (result is ErrorResult) {
            // A failed speed test propagates to the caller.
            throw result.throwable
        }
    }

    suspend fun clearCacheOnColdStart() {
        // A flag flow that ends without emitting counts as false.
        if (logUploader.booleanFlow("cold-start-clear-cache", false).firstOrNull() == true) {
            routeRepository.clearCache()
        }
    }

    /**
     * Failures are only logged, so launch goes on without station info.
     */
    suspend fun loadStationInfo() {
        try {
            apkUpdateManager.fetchCoverAesKey() // the station, its cover key stored
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.concatAndLog("取得站台資訊失敗(", e.localizedMessage, ")", logger())
        }
    }

    suspend fun refreshAds(placement: AdConfig) {
        try {
            keyValueStore.load(AdRequest(1, 100, placement))
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.concatAndLog("重新整理廣告錯誤(", e.localizedMessage, ")", logger())
        }
    }

    /**
     * True only if the first page has a valid item; an empty page gives false, and so does an
     * error, which is also posted as an ErrorEvent.
     */
    suspend fun hasActiveAd(): Boolean {
        return try {
            val page = keyValueStore.load(AdRequest(1, 2, AdRequest.DEFAULT.placement))
            page.data.any { it.isActive() }
        } catch (e: Throwable) {
            event.value = ErrorEvent(LaunchFailure(e))
            false
        }
    }

    fun startObserving() {
        viewModelScope.launch(AppDispatchers.background, block = ObserveJob(this, 0))
    }

    fun restartLaunch() {
        viewModelScope.launch(AppDispatchers.background, block = RelaunchJob(this, false))
    }

    /**
     * Done here also replaces DoneButWaitingSplashAds; if loading is still running when the
     * animation ends, the stage becomes SlowLaunchAnim.
     */
    fun onLaunchAnimationEnd() {
        try {
            val currentState = _loadState.value
            if (currentState is LoadSuccess) {
                _launchStage.value = LaunchStage.Done
                logger.logEvent("app_screen", "進入首頁", "page_title", "cms")
            } else {
                _launchStage.value = LaunchStage.SlowLaunchAnim
            }
        } catch (e: Throwable) {
            handleError(e, MainScreenActions(10, this))
        }
    }

    /** The main screen's lifecycle events. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        logger().debug("lifecycle: $event")
        // Back on the main screen: the CMS is loaded again once 30 minutes passed since the last load.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModelScope.launch(AppDispatchers.background) { checkCmsUpdate(false) }
        }
    }

    /** The CMS check's reload: the CMS pages anew, then the topics and the region, as the manual refresh does. */
    suspend fun reloadData() {
        CmsUpdate(this).invoke()
        safeRunner.run()
        regionQuery.queryRegion()
    }

    fun setLaunchStage(stage: LaunchStage) {
        _launchStage.value = stage
    }

    fun showDialog(value: LaunchDialog) {
        _dialog.value = value
    }

    /** The update the launch screen offers, or null. */
    val state = MutableStateFlow<app.model.RemoteConfigItem?>(null)

    /** Puts the offered update off: no update, no dialog. */
    fun clearUpdateStatus() {
        state.value = null
        showDialog(LaunchDialog.None)
    }

    /** A failure the launch posted, as the screen shows it: with its retry (the event cleared first), else as a toast. */
    private fun launchError(failure: ErrorEvent): DepositMessage {
        val cause = (failure.error as? LaunchFailure)?.cause ?: failure.error as Throwable
        val retry = failure.retry ?: return ToastError(cause)
        return RetryableError(cause) { event.value = null; retry() }
    }

    override fun onCleared() {
        super.onCleared()
        logger().debug("onClear")
    }
}
