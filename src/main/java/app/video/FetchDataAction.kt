/*
 * Builds a Paging pager over the owner's paging source for one query and streams each PagingData
 * into one of the owner's two states, chosen by isRefresh.
 */
package app.video

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import domain.VideoQuery

class FetchDataAction(
    private val owner: ActorVideoViewModel,
    private val isRefresh: Boolean,
    private val request: VideoQuery
) {

    companion object {
        /**
         * Both pagers share this size, and PagingConfig derives its defaults from it: 30 gives a
         * first load of 90 items.
         */
        val PAGE_SIZE = 30
    }

    suspend operator fun invoke() {
        owner.logger().debug("fetchData")
        if (isRefresh) {
            // collect does not return while the flow is active, so invoke suspends until its
            // coroutine is cancelled. cachedIn keeps loaded pages in viewModelScope.
            Pager(
                config = PagingConfig(pageSize = PAGE_SIZE),
                pagingSourceFactory = { owner.createPagingSource(request, true) }
            )
                .flow
                .cachedIn(owner.viewModelScope)
                .collect { pagingData -> owner.refreshingState.value = pagingData }
        } else {
            Pager(
                config = PagingConfig(pageSize = PAGE_SIZE),
                pagingSourceFactory = { owner.createPagingSource(request, false) }
            )
                .flow
                .cachedIn(owner.viewModelScope)
                .collect { pagingData -> owner.uiState.value = pagingData }
        }

    }
}
