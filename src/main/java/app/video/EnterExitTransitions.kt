package app.video

import androidx.lifecycle.viewModelScope
import app.model.Producer
import app.paging.PageNumberPagingSource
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
 * producer list's paging source (GET video/producer, 30 a page).
 */
class EnterExitTransitions(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (owner as ActorListViewModel).let { viewModel ->
            flow {
                val regions = ZoneHolder(viewModel.registryHolder.registry).getRegions()
                emit(regions.filter { it.actorStatus }.sortedWith(compareByDescending { it.actorSeqno }))
            }.catch { it.printStackTrace() }.stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, emptyList())
        }
        1 -> PageNumberPagingSource<Producer>(pageSize = 30) { page, size ->
            (owner as PagedStateViewModel).resultHolder.videoRepository.getProducers(ProducerQuery(page = page, pageSize = size))
        }
        else -> error("no lazy part of kind $kind")
    }
}
