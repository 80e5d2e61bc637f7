/*
 * Drives FilterViewModel from the graph through its mutable filter flows. It reads the resulting
 * video ids from a PagingDataPresenter that collects each new uiState paging stream. A second test
 * calls VideoPagingSource directly: the append's ids must repeat none of the refresh's, and the
 * two loads together must hold four videos.
 */
package app.filter.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.PagingSource
import app.paging.VideoPagingSource
import app.model.MediaItem
import app.model.ProducerId
import app.model.RegionId
import domain.VideoQuery
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext
import testing.StandIn

/** The filter screen's view model as the Koin graph builds it: each filter it holds narrows GET video. */
@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest : StandIn() {
    @Test
    fun eachFilterReachesTheVideoQuery() {
        val viewModel = koin.get<FilterViewModel>()
        // A presenter with a no-op event handler, so snapshot() can be read without any UI
        // adapter.
        val presenter = object : PagingDataPresenter<MediaItem>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MediaItem>) {}
        }
        // collectLatest drops the previous paging stream when a filter change emits a new one, so
        // the presenter follows only the current query.
        val collecting = viewModel.viewModelScope.launch { viewModel.uiState.collectLatest { presenter.collectFrom(it) } }
        // Waits until the presented ids equal the given list exactly, which checks both membership
        // and order.
        fun shows(vararg ids: String) = idleUntil { presenter.snapshot().items.map { it.id } == ids.toList() }

        viewModel.refresh()
        // typeFlow holds the all-producers entry plus the two producers; the first genre entry has
        // an empty id.
        idleUntil { viewModel.typeFlow.value.size == 3 && viewModel.genreFlow.value.isNotEmpty() }
        assertEquals(listOf("全部片商", "Harbour Films", "Riverside Studio"), viewModel.typeFlow.value.map { it.name })
        assertEquals("", viewModel.genreFlow.value.first().id.value)
        shows("v1001", "v1002", "v1003", "v1004", "v1005")

        viewModel.sortFlow.value = Category.Hottest
        shows("v1003", "v1002", "v1005", "v1001", "v1004")
        viewModel.sortFlow.value = Category.Newest
        shows("v1004", "v1002", "v1005", "v1001", "v1003")
        viewModel.filterFlow.value = ContentFilter.Coins
        // The Coins filter keeps only v1002 and v1005 of the five.
        shows("v1002", "v1005")
        // The content filter is reset before the region is set, so only the region narrows the
        // next list.
        viewModel.filterFlow.value = ContentFilter.All
        viewModel.searchFlow.value = RegionId("r1")
        shows("v1001", "v1003")
        // An empty RegionId clears the region before the producer is chosen.
        viewModel.searchFlow.value = RegionId("")
        viewModel.selectedFlow.value = ProducerId("p2")
        shows("v1004", "v1003")
        viewModel.filterFlow.value = ContentFilter.VIP
        // Filters combine: producer p2 alone gives v1004 and v1003, and adding VIP narrows that to
        // v1003.
        shows("v1003")
        collecting.cancel()
    }

    @Test
    fun theVideoListPagesOnFromWhereItsLargerFirstLoadEnded(): Unit = runBlocking {
        val source = VideoPagingSource(koin.get(), VideoQuery(pageSize = 2))
        // A refresh with a null key and loadSize 4, twice the query's page size; the cast fails
        // the test if the source returns an error.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 4, false)) as PagingSource.LoadResult.Page
        // The append starts from first.nextKey with loadSize 2, the page size the query was built
        // with.
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        val ids = (first.data + next.data).map { it.id }
        assertEquals(ids.distinct(), ids)
        assertEquals(4, ids.size)
    }
}
