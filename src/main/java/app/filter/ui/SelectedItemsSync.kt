package app.filter.ui

import app.flow.SortComparator
import app.model.Region

class SelectedItemsSync(private val owner: FilterViewModel) {
    suspend operator fun invoke() {
        // Any failure is only logged, so callers never see an exception from this call.
        try {
            // The "all" entry always comes first, followed by the enabled regions in sorted order
            val regions = mutableListOf(Region.ALL).apply {
                addAll(
                    owner.repository.source.regions.filter { it.status }.sortedWith(SortComparator(5)))
            }.toList()
            owner.genreState.value = regions
            owner.loadAndPublishOptions()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike, so loadingState is set to true even when loading
            // fails.
            owner.loadingState.value = true
        }
    }
}
