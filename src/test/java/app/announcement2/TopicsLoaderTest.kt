package app.announcement2

import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.remote.RemoteRepository
import app.settings2.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class TopicsLoaderTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @After
    fun tearDown() {
        runBlocking { context.dataStore.edit { it.clear() } }
        stopKoin()
        server.stop()
    }

    @Test
    fun theHomeFeedShowsThePromotedTopicsWithTheirIconsOnThePreviewHost(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        koin.get<CdnRouteChecker>().checkCdnRoutes() // the preview host is the stand-in server

        val page = TopicsLoader(koin.get()).load(1)

        assertEquals(1, page.current)
        assertEquals(3L, page.total)
        assertEquals(listOf("t1", "t3", "t4"), page.items.map { it.id })
        assertEquals(listOf("Travel", "Music", "Sports"), page.items.map { it.name })
        assertEquals(true, page.items.all { it.promote })
        assertEquals("https://${server.authority()}/topic/travel.png", page.items[0].cover.first())
        assertEquals(null, page.items[1].cover.first()) // no icon
        assertEquals("https://${server.authority()}/topic/sports.png", page.items[2].cover.first())
    }
}
