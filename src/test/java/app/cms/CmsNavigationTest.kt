/*
 * Checks the navigation list and one section load against a local StubServer, using the Koin graph
 * the application itself starts. setUp writes a fixed ANDROID_ID and points
 * RemoteRepository.hdlineName at the server before any query runs. tearDown calls
 * clearTheSettings, then stops Koin, then stops the server. navigation() runs CmsQuery.query, and
 * both tests read channel tabs, icons and sections from its result.
 */
package app.cms

import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.cms2.CmsQuery
import app.drawable.AccountRoute
import app.drawable.AppCenterRoute
import app.drawable.ChannelConfig
import app.drawable.ChannelState
import app.drawable.DiscoverRoute
import app.drawable.GameRoute
import app.drawable.VideoSection
import app.model.Category
import app.model.IconTemplate
import app.model.MediaItem
import app.model.SectionType
import app.remote.AccountService
import app.remote.RemoteRepository
import app.remote.fetchNavigation
import app.settings2.dataStore
import bottomnav.UrlDrawable
import domain.ApiClient
import domain.VideoDataSource
import domain.fetchAccessToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testing.clearTheSettings

@RunWith(RobolectricTestRunner::class)
class CmsNavigationTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 lets the system pick a free port, and server.authority() is how the tests then reach
     * it. trustIt is called as soon as the server starts, before any request.
     */
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    /**
     * GlobalContext.get() throws when no Koin graph is running, so this field needs that graph up
     * when the test instance is built.
     */
    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @Before
    fun setUp() {
        // A fixed ANDROID_ID, written before any request so each test runs with the same device
        // id.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Must run before navigation() so that its requests go to the local server.
        koin.get<RemoteRepository>().hdlineName = server.authority()
    }

    @After
    fun tearDown() {
        clearTheSettings(context)
        stopKoin()
        server.stop()
    }

    // the navigation list as the graph serves it (CmsQuery over the bound CmsApi)
    private suspend fun navigation() = koin.get<CmsQuery>().query()

    @Test
    fun theNavigationListLoadsWithTheSitesPublishedChannelTabs(): Unit = runBlocking {
        val nav = navigation()
        // Seven entries in the server's order. Only nav-home, nav-comics and nav-novels come back
        // as ChannelState; the other four map to their own route classes.
        assertEquals(listOf("nav-home", "nav-discover", "nav-game", "nav-apps", "nav-my", "nav-comics", "nav-novels"), nav.map { it.id })
        assertEquals(listOf(ChannelState::class, DiscoverRoute::class, GameRoute::class, AppCenterRoute::class, AccountRoute::class, ChannelState::class, ChannelState::class),
            nav.map { it::class })
        val home = nav.first() as ChannelState
        assertEquals("Home", home.title)
        // The !! requires Home to carry an icon pair, and its active icon must be a UrlDrawable.
        assertTrue(home.iconPair!!.active is UrlDrawable)
        // the draft tab and the other site's tab are not published for this site
        assertEquals(listOf("tab-featured", "tab-novels", "tab-studios"), home.tabs.map { it.id })
        val featured = home.tabs.first()
        assertEquals(IconTemplate.Centered4Columns, featured.iconUiTemplate)
        assertEquals(listOf("i1", "i2"), featured.iconUis.map { it.id })
        assertEquals(SectionType.Ranking, featured.sections[2].template)
        assertEquals(Category.Novel, featured.sections[3].type)
        // every layout version reads the same published list
        val v2 = koin.get<AccountService>().fetchNavigation(koin.get<ApiClient>().fetchAccessToken(), ChannelConfig.V2)
        assertEquals(nav.map { it.id }, v2.map { it.id })
    }

    @Test
    fun aChannelSectionLoadsThroughItsQuery(): Unit = runBlocking {
        // Takes s-tagged from the first tab of the first entry, Home. first { } throws if no such
        // section is published.
        val tagged = (navigation().first() as ChannelState).tabs.first().sections.first { it.sectionId == "s-tagged" }
        // toVideoQuery turns the section into a VideoDataSource query. toSectionResult wraps the
        // returned page back into a section result, whose total is the page's total converted to
        // Int.
        val page = koin.get<VideoDataSource>().getVideos(tagged.toVideoQuery())
        val result = tagged.toSectionResult(page)
        val videos = (result.content as VideoSection).videos
        assertTrue(videos.isNotEmpty())
        assertEquals(page.total.toInt(), result.total)
        // The section's tag filter t1 carries through into the result's query.
        assertEquals(listOf("t1"), (result.content as VideoSection).query!!.tags)
        assertTrue(videos.all { it is MediaItem })
    }
}
