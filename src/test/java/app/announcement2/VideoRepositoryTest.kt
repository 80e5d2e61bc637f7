/*
 * Exercises VideoRepository and related services against the test server as a signed-in member.
 * history reads the member's own lists through searchVideosAdvanced, so each action test does
 * something through the repository and then reads the matching list back. The tests cover details,
 * related videos, videos by actor, the latest page, the like and favourite toggles, watch records,
 * and buying through URL resolution.
 */
package app.announcement2

import android.support.v4.media.session.b_2
import app.model.ApiException
import app.model.CoinUnlock
import app.model.FreeUnlock
import app.model.Token
import app.prefs.UrlResolver
import app.prefs.ViewRecordSender
import app.remote.AccountService
import domain.ApiClient
import domain.VideoQuery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class VideoRepositoryTest : StandIn() {
    /**
     * A getter, so koin.get() runs on every access.
     */
    private val videos get() = koin.get<VideoRepository>()

    /** The member's own lists on GET video: watch, buy, favourite and like history, by the flags' places. */
    private suspend fun history(watch: Boolean = false, buy: Boolean = false, favorite: Boolean = false, like: Boolean = false): List<String> {
        val token = b_2.o(koin.get<ApiClient>())
        // The arguments are positional and have to follow the service's parameter order. The four
        // flags go in the slots after the three empty strings, and the remaining filters are null,
        // empty or false.
        return koin.get<AccountService>().searchVideosAdvanced(
            token, 1, 20, null, null, null, null, null, null, null, null, "", "", "",
            watch, buy, favorite, like, null, null, null, false, false
        ).items.map { it.id!! }
    }

    @Test
    fun detailsRelatedAndLatestComeFromTheVideoList(): Unit = runBlocking {
        // The query for id v1002 with type 2 and shouldUpdateState, and single() demands exactly
        // one item.
        val detail = videos.getVideos(VideoQuery(1, 1, "v1002", type = 2, shouldUpdateState = true)).items.single()
        assertEquals("Mountain road", detail.title)
        // The video's unlock state is a coin unlock with 30.
        assertEquals(CoinUnlock(30), detail.unlockState)
        assertEquals("/video/v1002/index.m3u8", detail.fullPath)
        assertEquals("/preview/v1002/index.m3u8", detail.previewPath)
        assertEquals(1073741824, detail.size) // the server's size, not a drawn one
        // shouldUpdateState stores the loaded object, so the state flow for the same token holds
        // that very instance.
        assertSame(detail, videos.stateFlowFor(Token("v1002")).value)

        // Tag t3 matches three videos.
        val related = videos.getVideos(VideoQuery(page = 1, pageSize = 11, tags = listOf("t3")))
        assertEquals(listOf("v1003", "v1004", "v1005"), related.items.map { it.id })
        val byActor = videos.getVideos(VideoQuery(page = 1, pageSize = 11, actors = listOf("a1"), orderBy = "view_count"))
        // The order follows orderBy = "view_count", not the ids.
        assertEquals(listOf("v1002", "v1005", "v1001"), byActor.items.map { it.id })
        // Page 2 of size 2 over 5 videos gives the third and fourth, while total still counts all
        // 5.
        val latest = videos.getVideos(VideoQuery(page = 2, pageSize = 2))
        assertEquals(5L, latest.total)
        assertEquals(listOf("v1003", "v1004"), latest.items.map { it.id })
        // assertSame holds because a free video's state is the single FreeUnlock.instance.
        assertSame(FreeUnlock.instance, latest.items.last().unlockState)
    }

    @Test
    fun likeAndUnlike(): Unit = runBlocking {
        // reloadVideo adds the like and refreshPlaylist removes it, as the like list read after
        // each shows.
        videos.reloadVideo("v1001")
        assertEquals(listOf("v1001"), history(like = true))
        videos.refreshPlaylist("v1001")
        assertEquals(emptyList<String>(), history(like = true))
    }

    @Test
    fun favouriteAndUnfavourite(): Unit = runBlocking {
        // refreshVideo adds the favourite and refreshChannel removes it.
        videos.refreshVideo("v1004")
        assertEquals(listOf("v1004"), history(favorite = true))
        videos.refreshChannel("v1004")
        assertEquals(emptyList<String>(), history(favorite = true))
    }

    @Test
    fun theWatchRecordPutsTheLatestVideoFirst(): Unit = runBlocking {
        val sender = koin.get<ViewRecordSender>()
        sender.sendViewRecord("v1003")
        sender.sendViewRecord("v1001")
        // v1003 was sent first and v1001 second, and the list puts the later one first.
        assertEquals(listOf("v1001", "v1003"), history(watch = true))
        // An unknown id does not raise an exception out of the call.
        sender.sendViewRecord("no-such-video") // logged, not thrown
    }

    @Test
    fun buyingAnswersUnpaidForACoinVideo(): Unit = runBlocking {
        // For the coin video, which has not been bought, resolveUrl throws a RuntimeException
        // whose cause is an ApiException with code 4101, and nothing is added to the buy list.
        val failure = runCatching { koin.get<UrlResolver>().resolveUrl("v1002") }.exceptionOrNull()
        assertTrue(failure.toString(), failure is RuntimeException && failure.cause is ApiException)
        assertEquals(4101, (failure!!.cause as ApiException).code)
        assertEquals(emptyList<String>(), history(buy = true))

        // Resolving a free video's URL adds it to the buy list.
        koin.get<UrlResolver>().resolveUrl("v1001") // a free video is the member's for nothing
        assertEquals(listOf("v1001"), history(buy = true))
    }
}
