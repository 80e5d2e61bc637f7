package account.ui

import domain.ApiClient
import app.flow.MappingFlow
import app.flow.TaggedFlowCollector
import app.model.AppInfo
import app.prefs.KeyValueStore
import app.prefs.NodeSource
import app.ui.component.BaseViewModel
import download.DownloadService
import effects.AppConfig

class CooperationViewModel(
    private val repository: KeyValueStore,
    private val userSession: ApiClient,
    private val navigator: NodeSource,
    private val scope: DownloadService,
    private val appInfo: AppInfo,
    private val dispatcher: AppConfig
) : BaseViewModel() {
    private val isLoadingFlag = false

    val pendingState = androidx.compose.runtime.mutableStateOf<CooperationData?>(null)

    /**
     * listState, refreshAction and searchState read dataLazy.value during construction, so it is
     * built immediately and must be declared before them.
     */
    private val dataLazy = kotlin.lazy(ChildContent(this, count = 7))

    val listState = MappingFlow(dataLazy.value, count = 22)

    /**
     * Same state object as pendingState, so a write through either is seen by both.
     */
    val selectedState = pendingState

    val refreshAction = TaggedFlowCollector(5, dataLazy.value, this)

    val searchState = MappingFlow(dataLazy.value, count = 23)

    val itemsFlow = kotlin.lazy(ChildContent(this, count = 8))

    val countFlow = kotlin.lazy(ChildContent(this, count = 5))

    val statusFlow = kotlin.lazy(ChildContent(this, count = 6))

    fun isEnabled(): Boolean {
        // The first call initializes countFlow; a non-Boolean value throws ClassCastException.
        return countFlow.value as Boolean
    }
}
