/*
 * Gathers the developer settings as flows and checks whether CDN hosts are reachable. Each
 * preference property is lazy, so its stateIn collection in viewModelScope starts only on first
 * read; until a value arrives it reads null, or -1 for fontSize. Two private helpers supply the
 * host lists and the current host for each content target. refreshAllSites builds a set of hosts
 * and passes it to updateSettings, which writes each host's LoadState into a flow that flowFor
 * creates on demand. The screen can therefore ask for a host's flow before or after a check.
 */
package app.develop.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState
import app.model.BucketSiteName
import app.model.PaidUnlock
import app.model.UnlockFailure
import app.prefs.DetailUseCase
import app.prefs.EngineHolder
import app.prefs.ErrorEmitter
import app.prefs.ItemSelector
import app.prefs.LookupFacade
import app.prefs.ModeSelector
import app.prefs.SchemaHolder
import app.prefs.SessionWriter
import effects.AppConfig
import app.model.ContentTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.booleanPreferencesKey

class DevelopViewModel(
    private val prefs: ItemSelector,
    val securityAssessor: DetailUseCase,
    private val appDataWriter: SchemaHolder,
    val session: SessionWriter,
    private val repository: LookupFacade,
    private val comicApiUseCase: EngineHolder,
    val appEventBus: ErrorEmitter,
    private val monitoredConnectionUseCase: ModeSelector,
    val appConfig: AppConfig,
): ViewModel() {

    /**
     * SharingStarted.Eagerly begins collecting as soon as the lazy property is first read, and
     * collection lasts as long as the view model does; null means no value has arrived yet.
     */
    val onlyCloseCart by lazy {
        prefs.onlyCloseCart().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val hideDownloadButton by lazy {
        prefs.hideDownloadButton().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val onlyShowLocalView by lazy {
        prefs.onlyShowLocalView().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val cleanDetailsRecord by lazy {
        securityAssessor.cleanDetailsRecord().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val memberApiUrl by lazy {
        comicApiUseCase.memberApiUrl().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val buckets by lazy {
        // Unlike its neighbours this is not wrapped in stateIn; the lazy only caches the flow that
        // buckets() returns.
        monitoredConnectionUseCase.buckets()
    }

    val savedDownloadDir by lazy{
        appDataWriter.savedDownloadDir().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val headsetPlugOptionValue by lazy {
        prefs.headsetPlugOption().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val fontSize by lazy {
        // A null font size becomes -1, and -1 is also the starting value, so readers cannot tell
        // an unset size from one not yet loaded.
        prefs.fontSize().map { it ?: -1 }.stateIn(viewModelScope, SharingStarted.Eagerly, -1)
    }

    val sessionInfo by lazy {
        session.sessionInfo().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val isRefreshing = MutableStateFlow(false)

    val hosts by lazy {
        repository.hosts().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    // 各類別的域名列表
    fun getPictureDomains(): Flow<List<String>> = domainsOf(ContentTarget.Picture)

    fun getNovelDomains(): Flow<List<String>> = domainsOf(ContentTarget.Novel)

    fun getVideoDomains(): Flow<List<String>> = domainsOf(ContentTarget.Preview)

    fun getComicDomains(): Flow<List<String>> = domainsOf(ContentTarget.Comic)

    fun getOtherDomains(): Flow<List<String>> = domainsOf(ContentTarget.Original)

    // 各類別目前使用的域名
    fun getCustomPicNote(): Flow<BucketSiteName> = noteOf(ContentTarget.Picture)

    fun getCustomNovelNote(): Flow<BucketSiteName> = noteOf(ContentTarget.Novel)

    fun getCustomVideoNote(): Flow<BucketSiteName> = noteOf(ContentTarget.Preview)

    fun getCustomComicNote(): Flow<BucketSiteName> = noteOf(ContentTarget.Comic)

    fun getCustomOtherNote(): Flow<BucketSiteName> = noteOf(ContentTarget.Original)

    /**
     * Turns each host into its string, so a list of two BucketSiteName values becomes their two
     * value strings.
     */
    @Suppress("UNCHECKED_CAST")
    private fun domainsOf(target: ContentTarget): Flow<List<String>> =
        (prefs.select(target) as Flow<List<BucketSiteName>>).map { hosts -> hosts.map { it.value } }

    @Suppress("UNCHECKED_CAST")
    private fun noteOf(target: ContentTarget): Flow<BucketSiteName> =
        monitoredConnectionUseCase.selectMode(target) as Flow<BucketSiteName>

    // 重新取得域名清單（手動下拉時），再逐一檢測每個域名
    fun refreshAllSites(isManualRefresh: Boolean) {
        viewModelScope.launch {
            isRefreshing.value = true
            try {
                val sites = if (isManualRefresh) {
                    securityAssessor.load()
                } else {
                    // Without a manual pull, this reads the current host list of the first five
                    // ContentTarget entries in declaration order. The set drops a host listed
                    // under more than one target, so it is checked only once.
                    ContentTarget.entries.take(5).flatMap { (prefs.select(it).value as List<*>).map { host -> host as BucketSiteName } }.toSet()
                }
                updateSettings(sites)
            } catch (t: Throwable) {
                t.printStackTrace()
            } finally {
                isRefreshing.value = false
            }
        }
    }

    /**
     * Holds one flow per host for the view model's lifetime; flowFor adds entries and nothing
     * removes them.
     */
    private val flowsByName = mutableMapOf<BucketSiteName, MutableStateFlow<LoadState<Boolean>?>>()

    // Checks every site in turn and publishes loading, result or error on its own flow.
    suspend fun updateSettings(settings: Set<BucketSiteName>) {
        // Hosts are checked one after another. Errors are caught per host, so a failure on one
        // does not stop the rest.
        settings.forEach { setting ->
            val name = setting.value
            val flow = flowFor(name)
            try {
                flow.value = LoadingState
                // PaidUnlock counts as available. Any other result is cast to UnlockFailure and
                // its error is published; if that cast fails, the catch below publishes the
                // ClassCastException instead.
                val isValid = when (val check = appDataWriter.hostChecker.isHostAvailable(name)) {
                    is PaidUnlock -> true
                    else -> {
                        flow.value = ErrorState((check as UnlockFailure).error)
                        return@forEach
                    }
                }
                flow.value = LoadSuccess(isValid)
            } catch (t: Throwable) {
                flow.value = ErrorState(t)
            }
        }
    }

    /**
     * The first call for a name stores a flow holding null. Later calls with an equal
     * BucketSiteName key return that same flow, so collectors see what updateSettings writes.
     */
    fun flowFor(name: String): MutableStateFlow<LoadState<Boolean>?> {
        val key: BucketSiteName = BucketSiteName(name)
        return flowsByName[key] ?: run {
            val flow = MutableStateFlow<LoadState<Boolean>?>(null)
            flowsByName[key] = flow
            flow
        }
    }

    /** The CDN host lists by content target, to which the domain screen adds a line. */
    val bucketSettings: ItemSelector get() = prefs

    /** Whether the preview CDN is checked when the app returns to the foreground; on while unset. */
    val cdnDomainSwitchEnabled = lazy {
        // Declared with = rather than by, so the property is a Lazy and callers take .value to get
        // the flow; an absent key reads as true.
        session.sessionInfo().map { it[booleanPreferencesKey("enable_preview_cdn_health_check")] ?: true }
    }
}
