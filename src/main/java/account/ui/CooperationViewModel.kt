package account.ui

import domain.ApiClient
import app.flow.MappingFlow
import app.flow.TaggedFlowCollector
import app.model.AppInfo
import app.prefs.KeyValueStore
import app.prefs.NodeSource
import app.ui.component.BaseViewModel
import download.DownloadTracker as DownloadService
import effects.AppConfig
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
}
