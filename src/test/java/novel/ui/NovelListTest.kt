package novel.ui

import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.actions.NovelInfo
import app.actions.NovelRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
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
class NovelListTest : StandIn() {
    /** Runs the main looper, where the view model's coroutines run, until [done] holds. */
    private suspend fun awaitMain(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            delay(20)
        }
        throw AssertionError("timed out")
    }

    /** The list view model pages the novels of its filter and counts the pages they fill. */
    @Test
    fun theListPagesTheFilteredNovelsAndCountsTheirPages(): Unit = runBlocking {
        val viewModel = koin.get<NovelPageCountViewModel> { parametersOf(NovelRequest(pageSize = 1, categoryIds = listOf("c1")), false) }

        val presenter = object : PagingDataPresenter<Any>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        val collecting = launch { viewModel.pageCountFlow.collectLatest { presenter.collectFrom(it) } }
        // a novel a page: reading the last one loaded brings the next page
        awaitMain { presenter.size > 0 && presenter[presenter.size - 1] != null && presenter.size > 1 }
        assertEquals(listOf("n1", "n3"), presenter.snapshot().items.map { (it as NovelInfo).id })
        collecting.cancel()

        var pages: Int? = null
        val counting = launch { pages = viewModel.pageCalculator.first() }
        awaitMain { pages != null }
        counting.join()
        assertEquals(2, pages)

        // a started page counts as a whole one; no novels, no pages
        assertEquals(1, viewModel.calculatePageCount(NovelRequest(pageSize = 20, categoryIds = listOf("c1"))))
        assertEquals(0, viewModel.calculatePageCount(NovelRequest(pageSize = 20, categoryIds = listOf("c9"))))
    }

    /** With isDownloaded the list pages along the view model's page numbers, each page's novels shuffled. */
    @Test
    fun theDownloadedListPagesAlongThePageNumbers(): Unit = runBlocking {
        val viewModel = koin.get<NovelPageCountViewModel> { parametersOf(NovelRequest(pageSize = 1, categoryIds = listOf("c1")), true) }
        assertEquals(listOf(1, 2), viewModel.loadPage())

        val presenter = object : PagingDataPresenter<Any>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        val collecting = launch { viewModel.pageCountFlow.collectLatest { presenter.collectFrom(it) } }
        // a novel a page: reading the last one loaded brings the next page
        awaitMain { presenter.size > 0 && presenter[presenter.size - 1] != null && presenter.size > 1 }
        assertEquals(setOf("n1", "n3"), presenter.snapshot().items.map { (it as NovelInfo).id }.toSet())
        collecting.cancel()
    }

    /** A pull on the list pages it again from its first page. */
    @Test
    fun aPullPagesTheListAgain(): Unit = runBlocking {
        val viewModel = koin.get<NovelPageCountViewModel> { parametersOf(NovelRequest(categoryIds = listOf("c1")), false) }
        var refreshes = 0
        val presenter = object : PagingDataPresenter<Any>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {
                if (event is PagingDataEvent.Refresh) refreshes++
            }
        }
        val collecting = launch { viewModel.pageCountFlow.collectLatest { presenter.collectFrom(it) } }
        awaitMain { presenter.size > 0 }
        val before = refreshes

        NovelViewModelLambda(viewModel, 0).invoke()
        awaitMain { refreshes > before && presenter.size > 0 }
        assertEquals(listOf("n1", "n3"), presenter.snapshot().items.map { (it as NovelInfo).id })
        collecting.cancel()
    }
}
