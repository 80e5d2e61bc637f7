package app.develop.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.announcement2.TextHolder
import app.cms2.StateHolderD as StateHolder
import app.model.AccessToken
import app.model.AppInfo
import app.model.BucketSiteName
import app.model.Hotline
import app.model.Profile
import app.prefs.AuthHolder
import app.prefs.BadgeHolder
import app.prefs.ConfigLoader
import app.prefs.LibraryIndex
import app.prefs.LogHolder
import app.prefs.LookupFacade
import app.prefs.MetricHolder
import app.prefs.ModeSelector
import app.prefs.NodeSource
import app.prefs.QueueHolder
import app.prefs.SessionWriter
import app.prefs.StoreHolder
import app.prefs.TimerHolder
import app.prefs.WindowHolder
import com.evtanex.nova.core.logging.NovaLogger
import com.evtanex.nova.core.logging.NovaLoggerManager
import effects.AppConfig
import effects.Describable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.prefs.MediaPlayerHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.slf4j.Logger
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The developer menu's view model; its parameters come in the order ViewModelFactory kind 7 passes them. */
@Suppress("UNCHECKED_CAST")
class DeveloperViewModel(
    val contentSource: ModeSelector,
    val storeHolder: StoreHolder,
    val routeUseCase: WindowHolder,
    val logHolder: LogHolder,
    val preferences: LookupFacade,
    val sessionWriter: SessionWriter,
    val configLoader: ConfigLoader,
    val timerHolder: TimerHolder,
    val queueHolder: QueueHolder,
    val badgeHolder: BadgeHolder,
    val authHolder: AuthHolder,
    val metricHolder: MetricHolder,
    private val mediaPlayerHolder: MediaPlayerHolder,
    val appInfo: AppInfo,
    /** The agent invite code. */
    val featureName: String,
    val stateHolder: StateHolder,
    val nodeSource: NodeSource,
    val libraryIndex: LibraryIndex,
    /** The XFF header that ipify gave. */
    val textHolder: TextHolder,
    val appConfig: AppConfig,
) : ViewModel(), KoinComponent {

    val logger: Logger by NovaLogger()

    /** The access token, once FetchSessionJob has read it. */
    val routeStateFlow = MutableStateFlow<AccessToken?>(null)
    val routeState: StateFlow<AccessToken?> = routeStateFlow

    /** Navigates to one of the developer screens; a [Describable] route goes by its path. */
    fun dispatch(route: Any) = appConfig.navigate(if (route is Describable) route.describe() else route)

    /**
     * Each flow below is made on its first read by the menu's own lambdas (DebugMenuAction, FlagSupplier),
     * as the screen asks for it.
     */
    val primaryValueFlow by lazy { FlagSupplier(this, 0)() as Flow<BucketSiteName?> }
    val secondaryValueFlow by lazy { DebugMenuAction(this, 28)() as Flow<BucketSiteName?> }
    val entryFlow: Flow<String?> by lazy { preferences.deviceId() }
    val statusFlow by lazy { DebugMenuAction(this, 27)() as Flow<Hotline?> }
    val detailFlow: Flow<Profile?> by lazy { nodeSource.node as Flow<Profile?> }
    val errorState by lazy { DebugMenuAction(this, 23)() as Flow<Any?> }
    val loadingState by lazy { DebugMenuAction(this, 25)() as Flow<Any?> }
    val configState = lazy { FlagSupplier(this, 1)() as Flow<Boolean> }
    val themeState = lazy { DebugMenuAction(this, 20)() as Flow<Boolean> }
    val mainState = lazy { DebugMenuAction(this, 24)() as Flow<Boolean> }

    /**
     * Koin lookups from this component resolve against appKoin() rather than the default global
     * context.
     */
    init {
        // The access token row shows the token as soon as it is read.
        viewModelScope.launch { FetchSessionJob(this@DeveloperViewModel) {} }
    }

    override fun getKoin(): Koin = GlobalContext.get()

    /** The CDN host lists by target, from the same CDN route store as [contentSource]. */
    val cacheRepository: app.prefs.ItemSelector get() = app.prefs.ItemSelector(contentSource.configProvider)

    /** Packs every file of the log directory into a zip placed next to it. */
    fun zipLogs(): File {
        val koin = getKoin()
        val base = koin.get<NovaLoggerManager>().logDir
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

    /** The debug-mode switch's stored flag (SwitchContent mode 0). */
    val memberRepository by lazy { preferences.lookup("debug_mode_enabled", false) as Flow<Boolean> }

    /** The video-statistics switch's stored flag (SwitchContent's other mode). */
    val downloadState by lazy { preferences.lookup("video_stats", false) as Flow<Boolean> }

    /** The names the menu's lambdas give the holders above (DebugMenuAction 21, 26, 29; FlagSupplier 2). */
    val statusSource: MetricHolder get() = metricHolder
    val contentUseCase: LogHolder get() = logHolder
    val serverStatus: TimerHolder get() = timerHolder

    /** The remote-configuration store (its ApkUpdateManager is [app.prefs.StoreSaver.store]). */
    val updateRepository: app.prefs.StoreSaver get() = getKoin().get()
}

/** Stores a boolean setting; SessionWriter takes the continuation before the value. */
suspend fun SessionWriter.store(key: String, value: Boolean): Any? =
    suspendCoroutineUninterceptedOrReturn { store(key, it, value) }
