/*
 * Drives the producer list and the per-region actor list through view models taken from the Koin
 * graph, collecting each paging flow into a presenter that only holds the loaded items. Each test
 * launches the collection in the view model's own scope and waits with idleUntil until the
 * expected number of items has arrived. It then compares names or ids in order and cancels the
 * collecting job, so nothing keeps loading after the assertion.
 */
package app.video

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.model.Actor
import app.model.Producer
import app.model.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext
import testing.StandIn

/** The producer list and the actor list by region, through the view models the Koin graph builds. */
@RunWith(RobolectricTestRunner::class)
class BrowseListsTest : StandIn() {
    /**
     * The presenter ignores every page event and is read only through size and snapshot().
     * EmptyCoroutineContext adds no dispatcher of its own.
     */
    private fun <T : Any> presenter() = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }

    @Test
    fun theProducerListPagesTheProducers() {
        val viewModel = koin.get<PagedStateViewModel>()
        val presenter = presenter<Producer>()
        @Suppress("UNCHECKED_CAST")
        val producers = viewModel.producers as Flow<PagingData<Producer>>
        // collectLatest drops an older PagingData once a newer one arrives, so the presenter
        // follows the latest generation. The job is cancelled at the end so it does not outlive
        // the test.
        val collecting = viewModel.viewModelScope.launch { producers.collectLatest { presenter.collectFrom(it) } }
        idleUntil { presenter.size == 2 }
        assertEquals(listOf("Harbour Films", "Riverside Studio"), presenter.snapshot().items.map { it.name })
        collecting.cancel()
    }

    @Test
    fun theActorListPagesTheActorsOfEachRegion() {
        val viewModel = koin.get<ActorListViewModel>()
        @Suppress("UNCHECKED_CAST")
        val regions = viewModel.actorsState.value as StateFlow<List<Region>>
        idleUntil { regions.value.isNotEmpty() }
        assertEquals(listOf("Europe", "Korea", "Japan"), regions.value.map { it.name })

        val presenter = presenter<Actor>()
        // PagingConfig(20, 5, false) means a page size of 20, a prefetch distance of 5 and no
        // placeholders, so presenter.size counts loaded actors only; the last region, Japan, is
        // the one paged.
        val actors = Pager(PagingConfig(20, 5, false)) { ActorPagingSource(viewModel, regions.value.last()) }.flow
        val collecting = viewModel.viewModelScope.launch { actors.collectLatest { presenter.collectFrom(it) } }
        idleUntil { presenter.size == 3 }
        assertEquals(listOf("a1", "a2", "a4"), presenter.snapshot().items.map { it.id })
        collecting.cancel()
    }
}
