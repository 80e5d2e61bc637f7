/*
 * Calls services from the Koin graph directly against the test server, with no UI, each test
 * inside runBlocking. The tests cover the promoter's landing link lookup, the API client's access
 * token, and announcements arriving with their content and button titles decoded.
 */
package app.launch

import app.announcement2.AnnouncementRepository
import app.remote.AccountService
import domain.ApiClient
import domain.fetchAccessToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest : StandIn() {
    @Test
    fun theLandingLinkIsThePromotersFirstDomain(): Unit = runBlocking {
        val token = koin.get<ApiClient>().fetchAccessToken()
        val accounts = koin.get<AccountService>()

        // Agent code agent7 yields a landing URL on the server's own authority; an unknown code
        // such as nobody yields null rather than throwing.
        assertEquals("https://${server.authority()}/landing/agent7", accounts.getPromotedDomainName(token, 1, 20, "agent7"))
        assertNull(accounts.getPromotedDomainName(token, 1, 20, "nobody"))
    }

    @Test
    fun theIdCardShowsTheMembersBindQrCode(): Unit = runBlocking {
        val session = koin.get<ApiClient>()

        val code = session.getAccessToken()
        assertTrue(code.isNotEmpty())
        // The second call must return a token equal to the first, so handing out a different token
        // per call would fail this test.
        assertEquals(code, session.getAccessToken())
    }

    @Test
    fun announcementsArriveDecoded(): Unit = runBlocking {
        val announcements = koin.get<AnnouncementRepository>()

        announcements.fetchAnnouncements()
        // fetchAnnouncements fills the repository's announcements state, which is read here after
        // the call returns; the ids must arrive as 1, 2 and 3 in that order.
        val list = announcements.announcements.value
        assertEquals(listOf("1", "2", "3"), list.map { it.id.value })
        assertEquals("This is the local stand-in server. Everything here is test data.", list[0].content)
        assertEquals("OK", list[0].buttonTitleA)
    }
}
