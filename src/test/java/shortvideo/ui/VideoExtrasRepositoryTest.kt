package shortvideo.ui

import app.model.VideoKind
import app.model.VideoState
import app.prefs.VideoExtrasRepository
import app.remote.AccountService
import app.remote.ApiRequests
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class VideoExtrasRepositoryTest : StandIn() {
    /** The player's extras of a short video follow the member's like and favourite, with the server's counts. */
    @Test
    fun theExtrasFollowTheMembersLikeAndFavourite(): Unit = runBlocking {
        val extras = koin.get<VideoExtrasRepository>()
        // Before any action the video reads as neither liked nor favourited, with both counts at
        // zero.
        assertEquals(VideoState(false, false, 0, 0), extras.fetchExtras("s2003", VideoKind.Short))

        val api = koin.get<AccountService>()
        val token = koin.get<ApiClient>().fetchToken(false)
        // After the like, the liked flag turns true and one count goes from 0 to 1.
        api.likeVideo(token, "s2003")
        assertEquals(VideoState(true, false, 1, 0), extras.fetchExtras("s2003", VideoKind.Short))
        ApiRequests.addFavorite(api, token, "s2003")
        assertEquals(VideoState(true, true, 1, 1), extras.fetchExtras("s2003", VideoKind.Short))
        // Another video keeps its zero state, so the state is kept per video id.
        assertEquals(VideoState(false, false, 0, 0), extras.fetchExtras("s2001", VideoKind.Short))
    }
}
