package account.ui

import androidx.paging.PagingSource
import app.model.FilterMode
import app.model.MediaItem
import app.paging.VideoPagingSource
import app.remote.AccountService
import domain.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class MyVideosViewModelTest : StandIn() {

    private fun model(mode: FilterMode) = koin.get<MyVideosViewModel> { parametersOf(mode) }

    private suspend fun ids(source: PagingSource<Int, MediaItem>): List<String> =
        (source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data.map { it.id }

    @Test
    fun theLikeTabListsTheLongAndShortVideosTheMemberLiked(): Unit = runBlocking {
        val token = koin.get<ApiClient>().fetchToken(false)
        koin.get<AccountService>().likeVideo(token, "v1002")
        koin.get<AccountService>().likeVideo(token, "s2003")
        val model = model(FilterMode.Like)

        assertEquals("我的喜歡", model.title.first())
        assertEquals(listOf("v1002"), ids(VideoPagingSource(koin.get(), model.query)))
        assertEquals(listOf("s2003"), ids(model.shortVideoSource()))
    }

    @Test
    fun theWatchHistoryTabListsTheWatchedVideosLatestFirstAndNothingElse(): Unit = runBlocking {
        val token = koin.get<ApiClient>().fetchToken(false)
        koin.get<AccountService>().addWatchHistory(token, "v1001")
        koin.get<AccountService>().addWatchHistory(token, "v1003")
        koin.get<AccountService>().likeVideo(token, "v1002")
        val model = model(FilterMode.WatchHistory)

        assertEquals(listOf("v1003", "v1001"), ids(VideoPagingSource(koin.get(), model.query)))
        assertEquals(emptyList<String>(), ids(model.shortVideoSource()))
        assertEquals(emptyList<String>(), ids(VideoPagingSource(koin.get(), model(FilterMode.Purchased).query)))
    }
}
