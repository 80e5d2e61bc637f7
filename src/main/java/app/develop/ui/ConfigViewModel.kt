/*
 * Keeps a list of items in a state flow, with mirrorState as its read-only view, and turns an item
 * click into player navigation. FetchStateCoroutine writes pageState. onItemClick enqueues the
 * list and navigates with the playlist id that enqueue returns.
 */
package app.develop.ui

import androidx.lifecycle.ViewModel
import app.model.MediaItem
import app.shortvideo.navigation.PlayerRoute
import kotlinx.collections.immutable.toImmutableList
import effects.AppConfig as LogConfig
import app.prefs.VideoQueue as DeviceIdRepository
import app.prefs.ThemeHolder as FeatureRepository
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConfigViewModel(
    val settingsRepository: FeatureRepository,
    val remoteRepository: DeviceIdRepository,
    val cacheService: LogConfig,
) : ViewModel() {
    val logger by NovaLogger()
    /**
     * Observers see an empty list until a fetch succeeds. A failed fetch leaves the previous value
     * in place.
     */
    val pageState = MutableStateFlow(emptyList<Any?>())
    val mirrorState: StateFlow<List<Any?>> = pageState

    /** Queues the list for the short-video player and opens it at index. */
    fun onItemClick(items: List<MediaItem>, index: Int) =
        cacheService.navigate(PlayerRoute(playlistId = remoteRepository.enqueue(items.toImmutableList(), index)))
}
