package account.ui

import domain.ApiClient
import app.comic.ComicRepository
import app.flow.MappingFlow
import app.flow.TaggedFlowCollector
import app.model.AppInfo
import app.prefs.KeyValueStore
import app.prefs.NodeSource
import app.ui.component.BaseViewModel
import download.DownloadTracker as DownloadService
import effects.AppConfig
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent
import state.LoadState

class CooperationViewModel(
    val repository: KeyValueStore,
    val userSession: ApiClient,
    val navigator: NodeSource,
    private val scope: DownloadService,
    val appInfo: AppInfo,
    val dispatcher: AppConfig
) : BaseViewModel() {
    private val isLoadingFlag = false

    val pendingState = androidx.compose.runtime.mutableStateOf<LoadState<Any?>?>(null)

    /**
     * listState, refreshAction and searchState read dataLazy.value during construction, so it is
     * built immediately and must be declared before them.
     */
    private val dataLazy = kotlin.lazy { ScreenNavigationActions(7, this)() as kotlinx.coroutines.flow.Flow<*> }

    val listState = MappingFlow(dataLazy.value, 22)

    /**
     * Same state object as pendingState, so a write through either is seen by both.
     */
    val selectedState = pendingState

    val refreshAction = TaggedFlowCollector(5, dataLazy.value, this)

    val searchState = MappingFlow(dataLazy.value, 23)

    val itemsFlow = kotlin.lazy(ScreenNavigationActions(8, this))

    val countFlow = kotlin.lazy(ScreenNavigationActions(5, this))

    val statusFlow = kotlin.lazy(ScreenNavigationActions(6, this))

    fun isEnabled(): Boolean {
        // The first call initializes countFlow; a non-Boolean value throws ClassCastException.
        return countFlow.value as Boolean
    }

    /** The ID card's names (the member's shown id, the QR code request) for the setting and launch screens. */
    @Suppress("UNCHECKED_CAST")
    val qrCode get() = listState as Flow<String?>

    val getQRCodeResult get() = selectedState

    val keyValueStore get() = repository

    /** The comic repository, whose download states go with the cache. */
    val repositoryHolder: Lazy<ComicRepository> = KoinJavaComponent.inject(ComicRepository::class.java)

    fun clearGetQRCodeResult() {
        ScreenNavigationActions(0, this)()
    }

    /** The setting screen's invite tile: whether it shows (ContentMapper kind 8 over the profile) and the member's promote code. */
    @Suppress("UNCHECKED_CAST")
    val showInviteDialog get() = refreshAction as Flow<Boolean>

    @Suppress("UNCHECKED_CAST")
    val inviteCode get() = searchState as Flow<String>

    /** The "DEBUG BUILD" mark: a staff build. */
    fun isDebugBuild() = isEnabled()
}
