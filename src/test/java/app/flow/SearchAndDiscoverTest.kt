/*
 * Loads the first page of ProductListViewModel's pager source for an actor, a producer and a tag.
 * It also checks VideoRepository's keyword search for long and short videos, and AccountService's
 * discover-pane list calls. Those calls take, as their token argument, what b_2.o returns for the
 * graph's ApiClient.
 */
package app.flow

import android.support.v4.media.session.b_2
import androidx.paging.PagingSource
import app.announcement2.VideoRepository
import app.model.ActorId
import app.model.InlineText
import app.model.MediaItem
import app.model.ProducerId
import app.remote.AccountService
import domain.ApiClient
import domain.VideoQuery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.StandIn

/** Search, discover and the discover results through the Koin graph against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchAndDiscoverTest : StandIn() {
    /** The first page of the view model's list in [order], as its pager's source loads it. */
    private suspend fun firstPage(viewModel: ProductListViewModel, order: Int): List<String> {
        // The cast is unchecked because of erasure: a source of another item type would fail only
        // when the ids are read.
        @Suppress("UNCHECKED_CAST")
        val source = SortModeLambda(viewModel, order).invoke() as PagingSource<Int, MediaItem>
        // A refresh with a null key and loadSize 50, larger than any list these tests expect; a
        // non-Page result fails the cast.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        return page.data.map { it.id }
    }

    @Test
    fun discoverResultsListTheVideosOfTheActorProducerOrTag(): Unit = runBlocking {
        // The three parameters are producer, actor and tag, in that order; the ones not used are
        // null.
        val byActor = koin.get<ProductListViewModel> { parametersOf(null, ActorId("a3"), null) }
        assertEquals(listOf("v1004", "v1005"), firstPage(byActor, 1))
        val byProducer = koin.get<ProductListViewModel> { parametersOf(ProducerId("p2"), null, null) }
        assertEquals(listOf("v1003", "v1004"), firstPage(byProducer, 0))
        val byTag = koin.get<ProductListViewModel> { parametersOf(null, null, InlineText("t2")) }
        assertEquals(listOf("v1001", "v1003"), firstPage(byTag, 1))
    }

    @Test
    fun searchFindsLongAndShortVideosByTitleAndAnEmptyQueryFindsAll(): Unit = runBlocking {
        val videos = koin.get<VideoRepository>()
        assertEquals(listOf("v1001"), videos.getVideos(VideoQuery(1, 20, keyword = "harbour")).items.map { it.id })
        assertEquals(listOf("s2005"), videos.getShortVideos(VideoQuery(1, 20, keyword = "market")).items.map { it.id })
        // An empty keyword filters nothing: total counts all five long videos.
        assertEquals(5L, videos.getVideos(VideoQuery(1, 20, keyword = "")).total)
        // the hot keywords: the recommended tags
        val token = b_2.o(koin.get<ApiClient>())
        // This call differs from the full tag list's call below only in its sixth argument, 1
        // instead of null, which narrows the four tags to Calm and Harbour.
        val hot = koin.get<AccountService>().getTags(token, 1, 20, 2, null, 1, null)
        assertEquals(listOf("Calm", "Harbour"), hot.items.map { it.name })
    }

    @Test
    fun discoverPanesListRegionsTagsActorsAndProducers(): Unit = runBlocking {
        val token = b_2.o(koin.get<ApiClient>())
        val account = koin.get<AccountService>()
        assertEquals(listOf("r1", "r2", "r3"), account.getRegionList(token, 1, 20).items.map { it.id })
        assertEquals(listOf("t1", "t2", "t3", "t4"), account.getTags(token, 1, 20, 2, null, null, null).items.map { it.id })
        assertEquals(listOf("a1", "a3", "a4"), account.getActors(token, 1, 20, null, null, 1).items.map { it.id })
        // Region r1 narrows the actors from a1, a3 and a4 to a1 and a4, the list the discover view
        // model shows for r1.
        assertEquals(listOf("a1", "a4"), account.getActors(token, 1, 20, "r1", null, 1).items.map { it.id })
        assertEquals(listOf("p1", "p2"), account.getPageList(token, 1, 20, "", null, "").items.map { it.id })
    }
}
