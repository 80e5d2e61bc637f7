/*
 * Loads page 1 of topics through TopicsLoader, after the hotline and the CDN check point at the
 * test server. Three topics come back, all promoted, and each cover is a flow that joins the
 * preview host to the icon path or gives null for a topic with no icon.
 */
package app.announcement2

import android.provider.Settings
import app.remote.RemoteRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class TopicsLoaderTest : StandIn(aimed = false) {
    @Test
    fun theHomeFeedShowsThePromotedTopicsWithTheirIconsOnThePreviewHost(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        // The cover URLs below depend on this, because they are built from the preview host it
        // sets.
        koin.get<CdnRouteChecker>().checkCdnRoutes() // the preview host is the stand-in server

        // koin.get() takes its type from TopicsLoader's constructor parameter.
        val page = TopicsLoader(koin.get()).load(1)

        assertEquals(1, page.current)
        assertEquals(3L, page.total)
        // t2 is absent, while every item returned is promoted.
        assertEquals(listOf("t1", "t3", "t4"), page.items.map { it.id })
        assertEquals(listOf("Travel", "Music", "Sports"), page.items.map { it.name })
        assertEquals(true, page.items.all { it.promote })
        assertEquals("https://${server.authority()}/topic/travel.png", page.items[0].cover.first())
        assertEquals(null, page.items[1].cover.first()) // no icon
        assertEquals("https://${server.authority()}/topic/sports.png", page.items[2].cover.first())
    }
}
