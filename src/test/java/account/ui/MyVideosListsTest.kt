package account.ui

import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.remote.AccountService
import app.remote.ApiRequests
import domain.ApiClient
import effects.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.MainActivityTest
import testing.awaitText

/**
 * The My tab's 我的收藏, 我的喜歡 and 觀看紀錄 list the member's long videos under 長視頻, each cell showing its cover:
 * the stand-in's one picture, encrypted with the station's key, decrypted and drawn (its colour on the screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn into a bitmap
class MyVideosListsTest : MainActivityTest() {
    @Test
    fun theFavouriteLikedAndWatchedLongVideosList() {
        startMainActivity()
        runBlocking {
            val service = koin.get<AccountService>()
            val token = koin.get<ApiClient>().fetchToken(false)
            ApiRequests.addFavorite(service, token, "v1003")
            service.likeVideo(token, "v1003")
            service.addWatchHistory(token, "v1003")
        }
        compose.onAllNodesWithText("My")[0].performClick()
        for (list in listOf("我的收藏", "我的喜歡", "觀看紀錄")) {
            compose.awaitText(list)
            compose.onAllNodesWithText(list)[0].performClick()
            compose.awaitText("長視頻")
            idleUntil { compose.waitForIdle(); compose.onAllNodesWithTag("v1003").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithTag("v1001").fetchSemanticsNodes().isEmpty())
            idleUntil { theScreenShows(COVER) }
            compose.runOnUiThread { koin.get<AppConfig>().navigateUp() }
        }
    }

    companion object {
        /** The colour of stubs/server/data/cover.png. */
        const val COVER = 0xFF2A9D8F.toInt()
    }
}
