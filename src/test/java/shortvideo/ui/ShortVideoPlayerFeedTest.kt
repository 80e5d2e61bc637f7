package shortvideo.ui

import android.support.v4.media.session.b_2
import app.announcement2.VideoRepository
import app.model.ApiException
import app.model.CoinUnlock
import app.model.VipUnlock
import app.prefs.PlaylistRemover
import app.prefs.UrlResolver
import app.prefs.VideoQueue
import app.prefs.ViewRecordSender
import app.remote.AccountService
import domain.ApiClient
import domain.VideoQuery
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.util3.VideoQuery as ShortVideoQuery
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class ShortVideoPlayerFeedTest : StandIn() {
    /**
     * This is a getter, so Koin is asked for the repository each time the property is read.
     */
    private val videos get() = koin.get<VideoRepository>()

    /** The member's own short videos on GET video/short: watch, buy, favourite or like history. */
    private suspend fun history(watch: Boolean = false, buy: Boolean = false, favorite: Boolean = false, like: Boolean = false): List<String> {
        val token = b_2.o(koin.get<ApiClient>())
        return koin.get<AccountService>().searchVideos(
            token, ShortVideoQuery(1, 20, log = watch, official = buy, hot = favorite, top = like)
        ).items.map { it.id!! }
    }

    /** The list opens the player feed on a queued playlist, which the player takes once. */
    @Test
    fun theFeedTakesTheQueuedPlaylistOnce(): Unit = runBlocking {
        val list = videos.getShortVideos(VideoQuery(page = 1, pageSize = 5)).items.toImmutableList<Any?>()
        // enqueue returns a handle for each call, so two queuings of the same list must give
        // different handles.
        val first = koin.get<VideoQueue>().enqueue(list, 2)
        val second = koin.get<VideoQueue>().enqueue(list, 0)
        assertNotEquals(first, second)

        // removePlaylist hands the list back once, with count equal to the start index given to
        // enqueue (2 here); a second removal of the same handle throws NoSuchElementException.
        val playlist = koin.get<PlaylistRemover>().removePlaylist(first)
        assertEquals(list, playlist.videos)
        assertEquals(2, playlist.count)
        assertTrue(runCatching { koin.get<PlaylistRemover>().removePlaylist(first) }.exceptionOrNull() is NoSuchElementException)
        assertEquals(0, koin.get<PlaylistRemover>().removePlaylist(second).count)
    }

    /** The feed's double-tap like and favourite, and the watch record, land on the member's short videos. */
    @Test
    fun likeFavouriteAndWatchAShortVideo(): Unit = runBlocking {
        // reloadVideo adds s2003 to the liked videos and refreshPlaylist takes it out again;
        // refreshVideo and refreshChannel do the same for favourites below.
        videos.reloadVideo("s2003")
        assertEquals(listOf("s2003"), history(like = true))
        videos.refreshPlaylist("s2003")
        assertEquals(emptyList<String>(), history(like = true))

        videos.refreshVideo("s2001")
        assertEquals(listOf("s2001"), history(favorite = true))
        videos.refreshChannel("s2001")
        assertEquals(emptyList<String>(), history(favorite = true))

        koin.get<ViewRecordSender>().sendViewRecord("s2002")
        koin.get<ViewRecordSender>().sendViewRecord("s2005")
        // Watch history lists the latest record first, so s2005 comes before s2002.
        assertEquals(listOf("s2005", "s2002"), history(watch = true))
        // Undoing each like and favourite left both lists empty, and watch records touch neither
        // list.
        assertEquals(emptyList<String>(), history(like = true) + history(favorite = true))
    }

    /** The unlock layer: VIP and coin short videos come as such; with no coins, buying answers unpaid. */
    @Test
    fun coinAndVipShortVideosStayLockedForAnUnpaidMember(): Unit = runBlocking {
        val feed = videos.getShortVideos(VideoQuery(page = 1, pageSize = 5)).items.associateBy { it.id }
        assertEquals(CoinUnlock(10), feed.getValue("s2002").unlockState)
        assertSame(VipUnlock.instance, feed.getValue("s2003").unlockState)

        // Each locked video must fail with a RuntimeException wrapping an ApiException whose code
        // matches its pair: 4101 for the coin video and 4102 for the VIP one.
        for ((id, code) in listOf("s2002" to 4101, "s2003" to 4102)) {
            val failure = runCatching { koin.get<UrlResolver>().resolveUrl(id) }.exceptionOrNull()
            assertTrue(failure.toString(), failure is RuntimeException && failure.cause is ApiException)
            assertEquals(code, (failure!!.cause as ApiException).code)
        }
        // The failed resolves bought nothing.
        assertEquals(emptyList<String>(), history(buy = true))

        // Resolving a free video's URL records that video as bought.
        koin.get<UrlResolver>().resolveUrl("s2001") // a free short video is the member's for nothing
        assertEquals(listOf("s2001"), history(buy = true))
    }
}
