/*
 * Reads actor data from the test server in three ways: the region list through AccountService, one
 * region's actors through ActorReader, and paged or cross-region lists through ContentLoader. CDN
 * routes are checked first so that avatar paths resolve against the server's host. The checks
 * cover paging totals, gender mapping including an unknown value, a field the server leaves out,
 * and the discover query across regions.
 */
package app.announcement2

import android.provider.Settings
import android.support.v4.media.session.b_2
import app.model.Gender
import app.prefs.ActorReader
import app.remote.AccountService
import app.remote.RemoteRepository
import domain.ContentQuery
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class ContentLoaderTest : StandIn(aimed = false) {
    @Test
    fun theActorListShowsTheRegionsAndTheActorsOfARegion(): Unit = runBlocking {
        // A fixed Android ID gives the requests a repeatable device identity.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        koin.get<CdnRouteChecker>().checkCdnRoutes() // the preview host is the stand-in server

        // Page 1 with size 20 returns all three regions.
        val regions = koin.get<AccountService>().getRegionList(b_2.o(koin.get()), 1, 20)
        assertEquals(listOf("Japan", "Korea", "Europe"), regions.items.map { it.name })

        val loader = koin.get<ContentLoader>()
        // The query is the first region's id. With page size 2 and 3 actors, total is 3 while only
        // two items come back.
        val japan = koin.get<ActorReader>().readActors(ContentQuery(page = 1, pageSize = 2, query = regions.items[0].id))
        assertEquals(3L, japan.total)
        assertEquals(listOf("a1", "a2"), japan.items.map { it.id })
        // The destructuring takes the first two items and would fail with fewer.
        val (linYu, chenHao) = japan.items
        assertEquals(Gender.Female, linYu.gender)
        assertEquals("r1", linYu.regionId)
        // absoluteAvatarPath is a flow whose first value joins the preview host with the avatar's
        // path.
        assertEquals("https://${server.authority()}/avatar/a1.jpg", linYu.absoluteAvatarPath.first())
        assertEquals(Gender.Male, chenHao.gender)
        assertEquals(null, chenHao.description) // left out by the server
        assertEquals("陳浩", chenHao.origName)
        // Page 2 with size 2 starts at the third actor, which is the only one left.
        val rest = loader.loadContent(ContentQuery(page = 2, pageSize = 2, query = regions.items[0].id))
        assertEquals(listOf("a4"), rest.items.map { it.id })
        assertEquals(Gender.Unknown, rest.items[0].gender)

        // the discover page's actors, of every region
        val discover = loader.loadContent(ContentQuery(page = 1, pageSize = 999, isCompleted = true))
        assertEquals(listOf("a1", "a3", "a4"), discover.items.map { it.id })
    }
}
