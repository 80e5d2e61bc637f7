package app.develop.ui

import androidx.lifecycle.ViewModel
import app.flow2.LogConfig
import app.repository.DeviceIdRepository
import app.repository.FeatureRepository
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConfigViewModel(
    val settingsRepository: FeatureRepository,
    val remoteRepository: DeviceIdRepository,
    val cacheService: LogConfig,
) : ViewModel() {
    val logger by NovaLogger()
    val pageState = MutableStateFlow(emptyList<Any?>())
    /**
     * Read-only view of the same flow, so writes go only through pageState, which starts empty.
     */
    val mirrorState: StateFlow<List<Any?>> = pageState
}
