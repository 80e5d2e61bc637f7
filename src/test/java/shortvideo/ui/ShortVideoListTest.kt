package shortvideo.ui

import android.provider.Settings
import android.support.v4.media.session.b_2
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.remote.AccountService
import app.remote.RemoteRepository
import app.settings2.dataStore
import domain.ApiClient
import domain.VideoDataSource
import domain.VideoQuery
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import app.util3.VideoQuery as ShortVideoQuery

@RunWith(RobolectricTestRunner::class)
class ShortVideoListTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @Before
    fun setUp() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
    }

    @After
    fun tearDown() {
        runBlocking { context.dataStore.edit { it.clear() } }
        stopKoin()
        server.stop()
    }

    /** The short-video list pages through GET video/short as the list screen's data source asks. */
    @Test
    fun shortVideoListPagesAndFilters() = runBlocking {
        val source = koin.get<VideoDataSource>()
        val first = source.getShortVideos(VideoQuery(page = 1, pageSize = 2))
        assertEquals(5L, first.total)
        assertEquals(listOf("s2001", "s2002"), first.items.map { it.id })
        val second = source.getShortVideos(VideoQuery(page = 2, pageSize = 2))
        assertEquals(listOf("s2003", "s2004"), second.items.map { it.id })
        val tagged = source.getShortVideos(VideoQuery(tags = listOf("t3")))
        assertEquals(listOf("s2004", "s2005"), tagged.items.map { it.id })
    }

    /** The uploader page lists one uploader's short videos (GET video/short?uploader_id=). */
    @Test
    fun uploaderPageListsOnlyThatUploader() = runBlocking {
        val token = b_2.o(koin.get<ApiClient>())
        val page = koin.get<AccountService>().searchVideos(token, ShortVideoQuery(1, 20, channel = "u2"))
        assertEquals(listOf("s2003", "s2004"), page.items.map { it.id })
        assertEquals("Mei", page.items.first().uploaderName)
    }
}
