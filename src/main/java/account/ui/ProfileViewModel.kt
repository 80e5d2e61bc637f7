package account.ui

import androidx.compose.runtime.mutableStateOf
import app.asn12.Asn1Writer
import app.flow.MappingFlow
import app.model.VideoQuery
import app.novel.net.NovelUtils
import app.prefs.NavigationState
import app.prefs.NodeSource
import app.prefs.QueueHolder
import app.prefs.VideoQueryRetry
import app.session.Prefs
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import app.ui.component.BaseViewModel
import effects.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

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
    private val settingsRepository: NodeSource,
    private val profileRepository: NavigationState,
    private val watchHistoryRepository: VideoQueryRetry,
    private val sessionStore: Prefs,
    private val preferenceStore: QueueHolder,
    appConfig: AppConfig,
    private val asn1Writer: Asn1Writer
) : BaseViewModel() {

    // 建立後從未讀取
    private val cachedValue by lazy(ProfileValueFactory(this, 4))

    private val scopeLazy = lazy(ProfileValueFactory(this, 5))

    /**
     * scopeLazy is created on the first call and then reused, so every flow below shares the same
     * scope object.
     */
    private fun getScope(): kotlinx.coroutines.flow.Flow = scopeLazy.value as kotlinx.coroutines.flow.Flow

    /**
     * Initializers and init blocks run top to bottom, so scopeLazy must stay declared above this
     * block.
     */
    init {
        getScope()
        MappingFlow(getScope(), 18).distinctUntilChanged()
    }

    val primaryFlow = MappingFlow(getScope(), 19)

    val secondaryFlow = MappingFlow(getScope(), 20)

    val tertiaryFlow = MappingFlow(getScope(), 21)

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
     * Exposed as a Lazy, so its value is only built when someone first reads it.
     */
    val deferredState = lazy(ProfileValueFactory(this, 3))

    init {
        logger.debug("Init")
    }

    private val pendingError = mutableStateOf<Any?>(null)

    val pendingErrorState = pendingError

    suspend fun refreshProfile() {
        try {
            // Any failure is logged and swallowed here, so callers never get an exception.
            profileRepository.refresh(true)
        } catch (e: Throwable) {
            e.printStackTrace()
            logger.debug("重新整理個人資料發生錯誤: " + e.localizedMessage)
        }
    }

    suspend fun refreshWatchHistory() {
        logger.debug("重新整理觀看紀錄中")
        try {
            // Status goes Loading, then LoadSuccess with the finish time in epoch millis, or
            // ErrorState. historyItems is only replaced on success, so a failed refresh keeps the
            // previous list.
            refreshStatus.value = LoadingState
            // First page, ten items.
            val query = VideoQuery.DEFAULT.copy(page = 1, perPage = 10)
            val pager = watchHistoryRepository.queryWithRetry(query, 2, 0)
            val page = pager.items
            historyItems.value = page.map { NovelUtils.toChapterModel(it) }
            refreshStatus.value = LoadSuccess(System.currentTimeMillis())
            logger.debug("重新整理觀看紀錄完成")
        } catch (e: Throwable) {
            e.printStackTrace()
            logger.error("重新整理觀看紀錄失敗")
            refreshStatus.value = ErrorState(e) // 指定刷新錯誤狀態
        }
    }
}
