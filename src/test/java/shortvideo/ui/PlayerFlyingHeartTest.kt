package shortvideo.ui

import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import app.announcement2.TokenManager
import app.announcement2.VideoRepository
import app.prefs.VideoQueue
import app.shortvideo.navigation.PlayerRoute
import domain.ApiClient
import domain.VideoQuery
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GraphTest
import testing.awaitText

@RunWith(RobolectricTestRunner::class)
class PlayerFlyingHeartTest : GraphTest() {
    /** The player left (its view models cleared, its page disposed) while the graph and the stand-in still run. */
    @After
    fun leaveThePlayer() {
        compose.runOnUiThread { controller!!.popBackStack() }
        compose.waitForIdle()
    }

    /** In the short-video player, on a free video, a double tap draws the flying heart. */
    @Test
    fun aDoubleTapInThePlayerDrawsAFlyingHeart() {
        runBlocking { (koin.get<ApiClient>() as TokenManager).keepAlive() } // the member's profile, as the start loads it
        val list = runBlocking { koin.get<VideoRepository>().getShortVideos(VideoQuery(page = 1, pageSize = 5)).items }
        val playlist = koin.get<VideoQueue>().enqueue(list.toImmutableList<Any?>(), list.indexOfFirst { it.id == "s2001" })
        showTheGraph()
        compose.runOnUiThread { controller!!.navigate(PlayerRoute(playlist, false)) }
        compose.awaitText(list.first { it.id == "s2001" }.title)
        compose.onRoot().performTouchInput { doubleClick(center) }
        compose.waitForIdle()
        assertEquals(1, compose.onAllNodesWithTag("flying heart").fetchSemanticsNodes().size)
    }
}
