package shortvideo.ui

import android.support.v4.media.session.b_2
import app.remote.AccountService
import domain.ApiClient
import domain.VideoDataSource
import domain.VideoQuery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.util3.VideoQuery as ShortVideoQuery
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class ShortVideoListTest : StandIn() {
    /** The short-video list pages through GET video/short as the list screen's data source asks. */
    @Test
    fun shortVideoListPagesAndFilters() = runBlocking {
        val source = koin.get<VideoDataSource>()
        val first = source.getShortVideos(VideoQuery(page = 1, pageSize = 2))
        // total counts every match, not just the page, so it stays 5 with a page size of 2.
        assertEquals(5L, first.total)
        assertEquals(listOf("s2001", "s2002"), first.items.map { it.id })
        val second = source.getShortVideos(VideoQuery(page = 2, pageSize = 2))
        assertEquals(listOf("s2003", "s2004"), second.items.map { it.id })
        // No page is given here, so VideoQuery's defaults apply; only s2004 and s2005 carry tag
        // t3.
        val tagged = source.getShortVideos(VideoQuery(tags = listOf("t3")))
        assertEquals(listOf("s2004", "s2005"), tagged.items.map { it.id })
    }

    /** The uploader page lists one uploader's short videos (GET video/short?uploader_id=). */
    @Test
    fun uploaderPageListsOnlyThatUploader() = runBlocking {
        val token = b_2.o(koin.get<ApiClient>())
        // channel carries the uploader id u2; the first result's uploaderName ties the list to
        // that uploader.
        val page = koin.get<AccountService>().searchVideos(token, ShortVideoQuery(1, 20, channel = "u2"))
        assertEquals(listOf("s2003", "s2004"), page.items.map { it.id })
        assertEquals("Mei", page.items.first().uploaderName)
    }
}
