package app.launch

import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.announcement2.AnnouncementRepository
import app.remote.AccountService
import app.remote.RemoteRepository
import app.settings2.dataStore
import domain.ApiClient
import domain.fetchAccessToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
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

    @Test
    fun theLandingLinkIsThePromotersFirstDomain(): Unit = runBlocking {
        val token = koin.get<ApiClient>().fetchAccessToken()
        val accounts = koin.get<AccountService>()

        assertEquals("https://${server.authority()}/landing/agent7", accounts.getPromotedDomainName(token, 1, 20, "agent7"))
        assertNull(accounts.getPromotedDomainName(token, 1, 20, "nobody"))
    }

    @Test
    fun theIdCardShowsTheMembersBindQrCode(): Unit = runBlocking {
        val session = koin.get<ApiClient>()

        val code = session.getAccessToken()
        assertTrue(code.isNotEmpty())
        assertEquals(code, session.getAccessToken())
    }

    @Test
    fun announcementsArriveDecoded(): Unit = runBlocking {
        val announcements = koin.get<AnnouncementRepository>()

        announcements.fetchAnnouncements()
        val list = announcements.announcements.value
        assertEquals(listOf("1", "2", "3"), list.map { it.id.value })
        assertEquals("This is the local stand-in server. Everything here is test data.", list[0].content)
        assertEquals("OK", list[0].buttonTitleA)
    }
}
