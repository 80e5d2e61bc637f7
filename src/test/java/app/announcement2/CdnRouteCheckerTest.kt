/*
 * Runs CdnRouteChecker against a StubServer and checks that every CDN domain in ConfigProvider
 * becomes the server itself. This test starts its own server and reads the Koin graph the
 * application has already started, then stops both after each test.
 */
package app.announcement2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.BucketSiteName
import app.remote.RemoteRepository
import domain.ConfigProvider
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
class CdnRouteCheckerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 lets the system choose a free port. trustIt is called as the server is created,
     * before any request.
     */
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @After
    fun tearDown() {
        // stopKoin clears the global graph so that the next application start can begin a new one.
        stopKoin()
        server.stop()
    }

    @Test
    fun theCdnHostsComeFromTheDomainListAndAnswerTheProbe(): Unit = runBlocking {
        // The hotline has to be set before checkCdnRoutes, since the check talks to it.
        koin.get<RemoteRepository>().hdlineName = server.authority()
        koin.get<CdnRouteChecker>().checkCdnRoutes()
        val cdn = koin.get<ConfigProvider>()
        val self = BucketSiteName(server.authority())
        assertEquals(self, cdn.previewDomain.first())
        assertEquals(self, cdn.imageBaseUrl.first())
        assertEquals(self, cdn.comicCdnRef.first())
        assertEquals(self, cdn.novelCdnDomain.first())
        // downloadDomains is a list, and with one host answering it holds only that host.
        assertEquals(listOf(self), cdn.downloadDomains.first())
    }
}
