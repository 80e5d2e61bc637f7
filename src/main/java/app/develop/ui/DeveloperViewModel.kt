package app.develop.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppInfo
import com.evtanex.nova.core.logging.NovaLogger
import com.evtanex.nova.core.logging.NovaLoggerManager
import app.model.AuthConfig
import command.DeveloperCommand
import command.DeveloperCommandDispatcher
import effects.AppConfig
import di.appKoin
import app.coroutines.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.prefs.MediaPlayerHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.slf4j.Logger
import repository.ApiRepository
import repository.ApkRepository
import repository.CacheRepository
import repository.DisplayRepository
import repository.DownloadRepository
import repository.LogRepository
import repository.MemberRepository
import repository.RouteRepository
import repository.RouteStore
import repository.SessionRepository
import repository.SettingsRepository
import repository.ThemeRepository
import repository.ToolsRepository
import repository.UpdateRepository
import repository.UserRepository
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class DeveloperViewModel(
    private val settingsRepository: SettingsRepository,
    private val routeRepository: RouteRepository,
    private val apiRepository: ApiRepository,
    private val logRepository: LogRepository,
    private val sessionRepository: SessionRepository,
    private val downloadRepository: DownloadRepository,
    private val theme: DisplayRepository,
    private val memberRepository: MemberRepository,
    private val cacheRepository: CacheRepository,
    val userRepository: UserRepository,
    private val apkRepository: ApkRepository,
    private val updateRepository: UpdateRepository,
    private val themeRepository: ThemeRepository,
    private val mediaPlayerHolder: MediaPlayerHolder,
    private val featureName: String,
    private val appInfo: AppInfo,
    private val routeStore: RouteStore,
    private val toolsRepository: ToolsRepository,
    appConfig: AppConfig,
    private val authConfig: AuthConfig,
) : ViewModel(), KoinComponent {

    private val logger: Logger by NovaLogger()
    private val logDirName: String = appConfig.name
    private val routeStateFlow = MutableStateFlow<Any?>(null)

    /**
     * The dispatcher is reached by casting authConfig. If the injected AuthConfig does not
     * implement DeveloperCommandDispatcher, this throws ClassCastException.
     */
    fun dispatch(
        command: DeveloperCommand
    ) {
        (authConfig as DeveloperCommandDispatcher).dispatch(command)
    }

    /**
     * Each state flow below is created only on its first read and is tied to viewModelScope, so it
     * stops when the ViewModel is cleared.
     */
    val apiSettingsList by lazy(::createApiMapStateFlow)
    val routeState: StateFlow<Any?> = routeStateFlow
    val player = mediaPlayerHolder.player
    val routeList by lazy(::createRouteListStateFlow)
    val videoList by lazy(::createVideoListStateFlow)
    val coverList by lazy(::createCoverListStateFlow)
    val cacheDirs by lazy(::createCacheListStateFlow)
    val downloadState by lazy(::createDownloadStateFlow)
    val versionInfo by lazy(::createVersionStateFlow)
    val loadingState by lazy(::createLoadingStateFlow)
    val errorState by lazy(::createErrorStateFlow)
    val resultState by lazy(::createResultStateFlow)
    val configState by lazy(::createConfigStateFlow)
    private fun createConfigStateFlow() = settingsRepository.config(viewModelScope)
    private fun createResultStateFlow() = toolsRepository.results(viewModelScope)

    private fun createErrorStateFlow() = logRepository.errors(viewModelScope)

    private fun createLoadingStateFlow() = sessionRepository.loading(viewModelScope)

    private fun createVersionStateFlow() = updateRepository.versionInfo(viewModelScope)

    private fun createDownloadStateFlow() = downloadRepository.downloadState(viewModelScope)

    private fun createCacheListStateFlow() = cacheRepository.cacheDirs(viewModelScope)

    private fun createCoverListStateFlow() = memberRepository.covers(viewModelScope)

    private fun createVideoListStateFlow() = memberRepository.videos(viewModelScope)

    private fun createRouteListStateFlow() = routeRepository.routes(viewModelScope)

    private fun createApiMapStateFlow() = apiRepository.apiSettings(viewModelScope)

    val themeState by lazy(::newThemeState)
    val mainState by lazy(::mainStateState)

    private fun mainStateState() = userRepository.state(viewModelScope)

    private fun newThemeState() = themeRepository.theme(viewModelScope)

    /**
     * Construction immediately starts loading the latest APK on the IO dispatcher. The UI does not
     * trigger this load.
     */
    init {
        val command = LoadLatestApkCommand
        viewModelScope.launch(AppDispatchers.io) {
            dispatch(command)
        }
    }

    /**
     * Koin lookups from this component resolve against appKoin() rather than the default global
     * context.
     */
    override fun getKoin(): Koin = appKoin()

    /** Packs every file of the log directory into a zip placed next to it. */
    fun zipLogs(): File {
        val koin = appKoin()
        val base = koin.get<NovaLoggerManager>().getLogDir()
        val logDir = File(base)
        // The archive is written to the parent directory, so listFiles() on the log directory
        // never picks up the zip itself.
        val zip = File(logDir.parent, "${logDir.name}.zip")
        if (zip.exists()) zip.delete()
        // If listFiles() returns null, for example because the directory is missing, the zip is
        // still created, but with no entries. Entries are flat and take only the file name.
        ZipOutputStream(zip.outputStream()).use { os ->
            logDir.listFiles()?.forEach { f ->
                f.inputStream().use { ins ->
                    os.putNextEntry(ZipEntry(f.name))
                    ins.copyTo(os)
                    // Each entry must be closed before the next putNextEntry. copyTo leaves the
                    // zip stream open.
                    os.closeEntry()
                }
            }
        }
        return zip
    }
}
