package app.develop.ui

import androidx.lifecycle.viewModelScope
import app.ui.component.BaseViewModel
import app.model.AppInfo
import app.model.RemoteConfigItem
import app.prefs.LookupFacade
import app.prefs.MediaPlayerHolder
import app.prefs.SessionWriter
import app.prefs.StoreSaver
import app.update.UpdateCache
import app.update.UpdatePolicy
import app.update.UpdateSource
import effects.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.model.ConfigPriority
import kotlinx.coroutines.launch

class MemberApiSettingViewModel(
    val updateCache: UpdateCache,
    val updateSource: UpdateSource,
    val storeSaver: StoreSaver,
    val updatePolicy: UpdatePolicy,
    val mediaPlayerHolder: MediaPlayerHolder,
    val lookupFacade: LookupFacade,
    sessionWriter: SessionWriter,
    appInfo: AppInfo,
    val appConfig: AppConfig,
) : BaseViewModel() {
    private val appVersion = appInfo.version
    private val foregroundState = MutableStateFlow<RemoteConfigItem?>(null)
    val foreground: StateFlow<RemoteConfigItem?> = foregroundState
    private val memberApiState = MutableStateFlow<RemoteConfigItem?>(null)
    val memberApi: StateFlow<RemoteConfigItem?> = memberApiState
    private val versionState = MutableStateFlow<RemoteConfigItem?>(null)
    val version: StateFlow<RemoteConfigItem?> = versionState
    /**
     * Looked up on first access only, then kept for the view model's lifetime.
     */
    val deviceId by lazy { lookupFacade.deviceId() }
    private val configSummary by lazy { mediaPlayerHolder.summary() }
    init {
        // Both collectors run in viewModelScope and stop when the view model is cleared; each
        // state stays null until its first emission.
        viewModelScope.launch {
            updateSource.updates().collect { memberApiState.value = it }
        }
        viewModelScope.launch {
            updateCache.versions().collect { versionState.value = it }
        }
    }

    // Saves first, then reads the update info that the save produced.
    suspend fun awaitUpdateInfo():RemoteConfigItem {
        storeSaver.save(true, true)
        // Throws if the refreshed configuration offers no update.
        return updateSource.updates().first() ?: throw RuntimeException("無法取得更新資訊")
    }

    /** The update the test buttons offer (testUpdate, forceUpdate); the update dialog shows it until answered. */
    val pendingState: MutableStateFlow<RemoteConfigItem?> get() = foregroundState

    /** The test APK download (ApkDownloadJob): LoadingState, then LoadSuccess with the file or ErrorState. */
    val errorState = MutableStateFlow<state.LoadState<java.io.File>?>(null)

    /** The offered update as the test screen shows it, next to the running version. */
    val updateInfoState: Flow<UpdateInfo?> = version.map { item ->
        item?.let { UpdateInfo(it.version, appVersion.toString(), it.priority, it.downloadUrls) }
    }

    /** The test APK download's state, which the update dialog shows. */
    val apkStatusFlow: StateFlow<state.LoadState<java.io.File>?> get() = errorState

    /** The update the dialog shows; answering it clears it (DeveloperCallback mode 3). */
    val pendingUpdate: MutableStateFlow<RemoteConfigItem?> get() = foregroundState

    /** Where the update test downloads the APK from. */
    val apkDownloader: UpdateCache get() = updateCache

    /** The developer switches (simulate_slow_apk_download and the rest). */
    val preferences: LookupFacade get() = lookupFacade

    /** The test APK download's progress from a tapped link: bytes so far of the total (DispatchLambda kind 7 reports it). */
    val progressFlow = MutableStateFlow<app.model.ApkDownloadStatus?>(null)
}

/** An offered update: its version, the running one, how strongly it is offered and where the APK lies. */
data class UpdateInfo(
    val latestVersion: String,
    val currentVersion: String,
    val updateStrategy: ConfigPriority,
    val downloadLinks: List<String>,
)
