package app.announcement2

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings2.dataStore
import app.model.CodedException
import app.model.ConfigCallback
import app.model.VersionFormatter
import com.evtanex.nova.data.json.ApiRemoteConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Class which manages the check -> download apk process.
 *
 * @param currentAppInfo contains information about this app. Includes the app version name. Note:
 * this is NOT the same as version code which is normally just an integer.
 */
class ApkUpdateManager(
    private val settings: app.settings2.SettingsRepository,
    private val apkFilename: String,
    private val service: app.remote.AccountService,
    cacheDataClasses: domain.RouteService,
    private val context: Context,
    currentAppInfo: app.model.AppInfo,
) {
    private val appVersionName: String = currentAppInfo.version.toString()
    private val siteId: app.model.AuthConfig = currentAppInfo.site

    private val mutableRemoteConfig = MutableStateFlow<ApiRemoteConfiguration?>(null)

    // 遠端控制資訊
    private val remotePreChannelId = mutableRemoteConfig
        .map { it?.shared?.pre?.channel_id }
        .map { channelId ->
            channelId?.let {
                // A non-null channel id from the config is stored first; the stored value is
                // emitted either way, so a missing id falls back to the last saved one.
                settings.preChannelId = it
            }
            settings.preChannelId
        }

    private val mutableDownloadStatus = MutableStateFlow<ApkReleaseController?>(null)
    val downloadStatus: StateFlow<ApkReleaseController?> = mutableDownloadStatus
    private val mutableApkDownloadProgress = MutableStateFlow(listOf<Long>())
    private val mutableErrorMessage = MutableStateFlow<String?>(null)

    private var configReloadTimestamp = 0L

    suspend fun hasCachedEntry(appVersion: String?): Boolean {
        // A null version always counts as cached.
        return if (appVersion == null) {
            true
        } else {
            val keywords = settings.getIgnoreUpdateVersions()
            val searchKey = VersionFormatter(appVersion)
            keywords.contains(searchKey.value)
        }
    }

    /**
     * The update the held remote configuration offers this app: Force while this version is below
     * force_version, Optional while it is below latest_version and that version isn't ignored, else
     * null. The APK is tried from each download_url host with apk_download_file's path.
     */
    val updateInfo = mutableRemoteConfig.map { config ->
        val android = config?.os?.android ?: return@map null
        val current = app.model.Version(appVersionName)
        val urls = config.downloadUrl.orEmpty().map { host ->
            host.trimEnd('/') + "/" + android.apkDownloadFile.orEmpty().trimStart('/')
        }
        val force = android.forceVersion
        val latest = android.latestVersion
        when {
            force != null && current < app.model.Version(force) ->
                app.model.RemoteConfigItem(latest ?: force, app.model.ConfigPriority.Force, urls)
            latest != null && current < app.model.Version(latest) && !hasCachedEntry(latest) ->
                app.model.RemoteConfigItem(latest, app.model.ConfigPriority.Optional, urls)
            else -> null
        }
    }

    /** Downloads the APK of update, trying its addresses in order. */
    suspend fun downloadApk(update: app.model.RemoteConfigItem): java.io.File =
        tryDownloadFromUrls(update.downloadUrls, 0)

    /**
     * 嘗試下載apk
     */
    private suspend fun tryDownloadFromUrls(lengthyUrls: List<String>, tryCount: Int): java.io.File {
        // Tries the URLs in order from tryCount, recursing to the next index on failure; after the
        // last one, the last cause is wrapped in CodedException code 1. An empty list ends there
        // at once.
        try {
            return downloadFile(lengthyUrls[tryCount])
        } catch (cause: Throwable) {
            val tryCount2 = tryCount + 1
            if (tryCount2 >= lengthyUrls.size) {
                throw CodedException(1, cause)
            } else {
                return tryDownloadFromUrls(lengthyUrls, tryCount2)
            }
        } finally {
            // Runs after every attempt, success included, so the status is null once this returns.
            mutableDownloadStatus.value = null
        }
    }

    private suspend fun downloadFile(url: String): java.io.File {
        // Every attempt writes to this same path in filesDir.
        val file = java.io.File(context.filesDir.absolutePath, "bense.apk")

        // 讀取Debug用的開關, 是否要模擬慢速下載
        val simulateSlowApkDownload =
            settings.booleanFlow("simulate_slow_apk_download", false)
                .firstOrNull() ?: false

        VersionUtils.getLogger().debug("開始下載Apk... => $url")

        val downloadURL = URL(url)
        // The blocking download runs on the IO dispatcher; progress is published through the state
        // flow.
        withContext(Dispatchers.IO) {
            downloadFileRx2(
                downloadURL,
                file,
                { progress -> mutableApkDownloadProgress.value = progress },
                simulateSlowApkDownload
            )
        }

        return file
    }

    /**
     * 重新整理遠端控制資訊(非同步, 發生錯誤會使用舊資料)
     */
    suspend fun refreshRemoteConfig(
        clearPreChannel: Boolean,
        callback: ConfigCallback
    ) {
        try {
            val now = System.currentTimeMillis()
            val oldValue = mutableRemoteConfig.value
            // Keeps the held config if no clear was asked for and it is at most 30 000 ms old; a
            // clear always refetches.
            if (!clearPreChannel && oldValue != null && now - configReloadTimestamp <= REMOTE_CONFIG_EXPIRATION_MILLIS) {
                // 快取尚未過期
            } else {
                withContext(Dispatchers.IO) {
                    mutableRemoteConfig.value = service.refreshRemoteConfig()
                    // Uses the time taken before the request, so the 30 s window counts from when
                    // it started.
                    configReloadTimestamp = now
                }
            }
        } catch (cause: Throwable) {
            // Errors are swallowed here, unlike fetchCoverAesKey, which rethrows.
            cause.printStackTrace()
            VersionUtils.getLogger().error("重新整理最新版本錯誤(${cause.localizedMessage})")
        }
    }

    /**
     * 從後台取得封面AES加密的key
     */
    suspend fun fetchCoverAesKey() {
        try {
            val stationInfoResponse = service.getStationInfo()
            val key = stationInfoResponse.coverKey.toString()
            settings.appContext.dataStore.edit { it[stringPreferencesKey(ApkUpdateManager.COVER_AES_KEY)] = key }
        } catch (cause: Throwable) {
            cause.printStackTrace()
            // Any failure, including a failed write, is rethrown wrapped with the original cause.
            throw RuntimeException("取得站台資訊錯誤(${cause.localizedMessage})", cause)
        }
    }

    companion object {
        private const val REMOTE_CONFIG_EXPIRATION_MILLIS = 30000L

        private const val COVER_AES_KEY = "cover-aes-key"
    }

    /** Downloads the APK from [urls], trying each in turn from the [tryCount]th. */
    suspend fun download(urls: List<String>, tryCount: Int): java.io.File = tryDownloadFromUrls(urls, tryCount)

    /** The API lines the remote configuration (on OSS) lists, empty until it is loaded. */
    val currentEndpoint: Flow<List<String>> = mutableRemoteConfig.map { it?.apiList.orEmpty() }

    /** The pre-release channel id of the remote configuration, or the last one stored. */
    val currentChannel: Flow<String?> get() = remotePreChannelId

    /** The user chose to ignore [appVersion]: it is no longer offered as an optional update. */
    suspend fun ignoreVersion(appVersion: String) = settings.addIgnoreUpdateVersion(VersionFormatter(appVersion).value)

    /** The remote configuration now held, null until it is loaded. */
    val value: ApiRemoteConfiguration? get() = mutableRemoteConfig.value
}
