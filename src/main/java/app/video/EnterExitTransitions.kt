package app.video

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Producer
import app.prefs.ZoneHolder
import app.prefs.getRegions
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import request.ProducerQuery

/**
 * What the browsing view models build lazily, selected by kind: 0 is the actor list's regions (GET
 * video/region: those open to actors, by their actor order), starting from an empty list; 1 is the
 * producer list's paging source (GET video/producer, one page per load).
 */
class EnterExitTransitions(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (owner as ActorListViewModel).let { viewModel ->
            flow {
                val regions = ZoneHolder(viewModel.registryHolder.registry).getRegions()
                emit(regions.filter { it.actorStatus }.sortedWith(compareByDescending { it.actorSeqno }))
            }.catch { it.printStackTrace() }.stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, emptyList())
        }
        1 -> object : PagingSource<Int, Producer>() {
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Producer> = try {
                // Pages of the list's page size (30), whatever the first load asks for, so the
                // page numbers line up.
                val page = params.key ?: 1
                val repository = (owner as PagedStateViewModel).resultHolder.videoRepository
                val result = repository.getProducers(ProducerQuery(page = page, pageSize = 30))
                LoadResult.Page(
                    data = result.items,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (page * 30L >= result.total) null else page + 1,
                )
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }

            override fun getRefreshKey(state: PagingState<Int, Producer>): Int? = null
        }
        else -> error("no lazy part of kind $kind")
    }
}
