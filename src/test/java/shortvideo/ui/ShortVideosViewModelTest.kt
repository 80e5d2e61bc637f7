package shortvideo.ui

import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.model.MediaItem
import domain.VideoQuery
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class ShortVideosViewModelTest : StandIn() {
    /**
     * Suspends with delay rather than sleeping, so runBlocking's single thread can run the
     * launched collector between looper runs; 500 tries of 20 ms give roughly ten seconds.
     */
    private suspend fun awaitMain(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            delay(20)
        }
        throw AssertionError("timed out")
    }

    /** The list screen's view model pages the short videos of its query (GET video/short) and counts their pages. */
    @Test
    fun theListPagesTheShortVideosOfItsQuery(): Unit = runBlocking {
        val viewModel = koin.get<ShortVideosViewModel> { parametersOf(VideoQuery(tags = listOf("t3")), false) }

        // Its event handler does nothing because only size and snapshot() are read.
        val presenter = object : PagingDataPresenter<MediaItem>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MediaItem>) {}
        }
        // collectLatest drops the previous PagingData's collection when a new one is emitted.
        val collecting = launch { viewModel.pagingFlow.collectLatest { presenter.collectFrom(it) } }
        awaitMain { presenter.size > 0 }
        assertEquals(listOf("s2004", "s2005"), presenter.snapshot().items.map { it.id })
        // runBlocking waits for its launched children before returning, so the collection is ended
        // here.
        collecting.cancel()

        // These queries carry only a page size, not the view model's tag query.
        assertEquals(3, viewModel.fetchPageCount(VideoQuery(pageSize = 2)))
        assertEquals(1, viewModel.fetchPageCount(VideoQuery(pageSize = 5)))
    }
}
