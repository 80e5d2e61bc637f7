/*
 * Tests the account view model for one filter mode at a time. Each test first stores favourites,
 * likes or watch history through the account service. It then loads the first page of the paging
 * source chosen by a number. In these tests 1 gives long videos, 5 shorts, 4 comics and 6 novels.
 */
package account.ui

import androidx.paging.PagingSource
import app.actions.NovelInfo
import app.api.addFavoriteComic
import app.api.favoriteNovel
import app.comic.CollectionItem
import app.model.Category
import app.model.FilterMode
import app.model.MediaItem
import app.remote.AccountService
import app.remote.ApiRequests
import domain.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.StandIn

/**
 * Robolectric provides the Android classes, so the view model and paging run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest : StandIn() {

    /**
     * The filter mode is handed to Koin as the definition's parameter.
     */
    private fun model(mode: FilterMode) = koin.get<AccountViewModel> { parametersOf(mode) }

    /** The first page of the view model's paging source of [count], as its Pager would load it. */
    private fun <T : Any> page(model: AccountViewModel, count: Int): List<T> = runBlocking {
        // A Refresh load with a null key and size 30 asks for the first page. If the load returned
        // an error, the cast to Page throws and the test fails.
        val source = ScreenActions<PagingSource<Int, T>>(model, count)()
        (source.load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page).data
    }

    private fun videos(model: AccountViewModel, count: Int) = page<MediaItem>(model, count).map { it.id }

    @Test
    fun theFavouriteTabsListTheVideosShortsComicsAndNovelsTheMemberKept(): Unit = runBlocking {
        val token = koin.get<ApiClient>().fetchToken(false)
        val service = koin.get<AccountService>()
        ApiRequests.addFavorite(service, token, "v1002")
        ApiRequests.addFavorite(service, token, "s2003")
        service.addFavoriteComic(token, "c2")
        service.favoriteNovel(token, "n2")
        val model = model(FilterMode.Favorite)

        // Favourites show four tabs in this order, each listing only the one item stored for its
        // kind.
        assertEquals(listOf(Category.LongVideo, Category.ShortVideo, Category.Comic, Category.Novel), model.tabs.first())
        assertEquals(listOf("v1002"), videos(model, 1))
        assertEquals(listOf("s2003"), videos(model, 5))
        assertEquals(listOf("c2"), page<CollectionItem>(model, 4).map { it.id })
        assertEquals(listOf("n2"), page<NovelInfo>(model, 6).map { it.id })
    }

    @Test
    fun theLikeTabsAreTheVideosAndShortsTheMemberLiked(): Unit = runBlocking {
        val token = koin.get<ApiClient>().fetchToken(false)
        koin.get<AccountService>().likeVideo(token, "v1002")
        koin.get<AccountService>().likeVideo(token, "s2003")
        val model = model(FilterMode.Like)

        // Likes show only the long-video and short-video tabs.
        assertEquals(listOf(Category.LongVideo, Category.ShortVideo), model.tabs.first())
        assertEquals(listOf("v1002"), videos(model, 1))
        assertEquals(listOf("s2003"), videos(model, 5))
    }

    @Test
    fun theWatchHistoryTabListsTheWatchedVideosLatestFirstAndNothingIsPurchased(): Unit = runBlocking {
        val token = koin.get<ApiClient>().fetchToken(false)
        koin.get<AccountService>().addWatchHistory(token, "v1001")
        koin.get<AccountService>().addWatchHistory(token, "v1003")
        koin.get<AccountService>().likeVideo(token, "v1002")

        // Watch history comes back newest first, since v1003 was added after v1001. The like on
        // v1002 does not show, and the shorts list is empty.
        assertEquals(listOf("v1003", "v1001"), videos(model(FilterMode.WatchHistory), 1))
        assertEquals(emptyList<String>(), videos(model(FilterMode.WatchHistory), 5))
        // Nothing was bought, so the purchased long videos and comics are both empty.
        assertEquals(emptyList<String>(), videos(model(FilterMode.Purchased), 1))
        assertEquals(emptyList<String>(), page<CollectionItem>(model(FilterMode.Purchased), 4).map { it.id })
    }
}
