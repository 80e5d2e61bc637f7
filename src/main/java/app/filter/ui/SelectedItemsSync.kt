package app.filter.ui

import app.model.Region
import app.prefs.getRegions
import kotlin.coroutines.cancellation.CancellationException

class SelectedItemsSync(private val owner: FilterViewModel) {
    suspend operator fun invoke() {
        // Any failure but cancellation is only logged, so callers never see it.
        try {
            // The "all" entry always comes first, followed by the enabled regions in sorted order
            val regions = mutableListOf(Region.ALL).apply {
                addAll(
                    owner.videoRepository.getRegions().filter { it.status }.sortedWith(compareByDescending { it.seqno }))
            }.toList()
            owner.genreFlow.value = regions
            FilterViewModel.loadAndPublishOptions(owner)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike, so loadingState is set to true even when loading
            // fails.
            owner.loadingStateFlow.value = true
        }
    }
}
