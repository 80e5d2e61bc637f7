package account.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import ads.Prefs
import app.ads.AdConfig
import app.model.Profile
import app.model.VipState
import domain.VideoQuery
import app.prefs.NavigationState
import app.prefs.NodeSource
import app.prefs.QueueHolder
import app.prefs.VideoQueryRetry
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import app.ui.component.BaseViewModel
import effects.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import kotlin.coroutines.cancellation.CancellationException

// ===========================================================================================
// ProfileViewModel: 個人資料管理核心邏輯
// ===========================================================================================
// 功能:
// 1. 管理個人資料刷新
// 2. 管理觀看歷史刷新
// 3. 處理刷新狀態 (Loading, Success, Error)
//
// 設計:
// - 使用 Repository 處理資料來源
// - 簡單的狀態管理 (利用 Compose State)
// ===========================================================================================
class ProfileViewModel(
    val settingsRepository: NodeSource,
    private val profileRepository: NavigationState,
    private val watchHistoryRepository: VideoQueryRetry,
    val sessionStore: Prefs,
    val preferenceStore: QueueHolder,
    val navigator: AppConfig,
) : BaseViewModel() {

    /** The signed-in member's profile, as the session reloads it. */
    fun profileFlow(): Flow<Profile> = settingsRepository.getNode() as Flow<Profile>

    val vipStateFlow: Flow<VipState> = profileFlow().map { it.vipState }.distinctUntilChanged()

    // The VIP end date shows only for a member who is VIP.
    val showVipEndDateFlow: Flow<Boolean> = vipStateFlow.map { it != VipState.NonVip }

    val orderCacheFlow: Flow<DateTime?> = profileFlow().map { it.vipAt }

    // 刷新中狀態
    private val refreshingFlow = MutableStateFlow(false)

    val refreshingState = refreshingFlow

    // 觀看歷史
    private val historyItems = mutableStateOf<List<Any>>(emptyList())

    val historyItemsState = historyItems

    // 刷新狀態
    private val refreshStatus = mutableStateOf<Any?>(null)

    val refreshStatusState = refreshStatus

    /**
     * The personal centre's ads. Exposed as a Lazy, so its value is only built when someone first
     * reads it.
     */
    val lazyLogger = lazy { sessionStore.observe(AdConfig.Personal) }

    init {
        logger().debug("Init")
    }

    private val pendingError = mutableStateOf<Any?>(null)

    val pendingErrorState = pendingError

    /** Loads the profile, then the watch history. */
    suspend fun loadProfile() {
        refreshProfile()
        refreshWatchHistory()
    }

    /** The pull to refresh: refreshingState stays true until both are reloaded. */
    fun refresh() {
        viewModelScope.launch {
            refreshingFlow.value = true
            loadProfile()
            refreshingFlow.value = false
        }
    }

    suspend fun refreshProfile() {
        try {
            // Any failure is logged and swallowed here, so callers never get an exception.
            profileRepository.refresh(true)
        } catch (e: Throwable) {
            e.printStackTrace()
            logger().debug("重新整理個人資料發生錯誤: " + e.localizedMessage)
        }
    }

    suspend fun refreshWatchHistory() {
        logger().debug("重新整理觀看紀錄中")
        try {
            // Status goes Loading, then LoadSuccess with the finish time in epoch millis, or
            // ErrorState. historyItems is only replaced on success, so a failed refresh keeps the
            // previous list.
            refreshStatus.value = LoadingState
            // First page, ten items.
            val query = VideoQuery(page = 1, pageSize = 10, watchHistory = true)
            val pager = watchHistoryRepository.queryWithRetry(query, 2, 0)
            historyItems.value = pager.items
            refreshStatus.value = LoadSuccess(System.currentTimeMillis())
            logger().debug("重新整理觀看紀錄完成")
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            logger().error("重新整理觀看紀錄失敗")
            refreshStatus.value = ErrorState(e) // 指定刷新錯誤狀態
        }
    }

    /** The header's sign-in button: opens the account screen. */
    fun onSignInClick() = navigator.navigate(routes.AccountRoute)

    /** The navigator, as the page's row handlers (SignUpActionHandler) name it. */
    val state: AppConfig get() = navigator
}
