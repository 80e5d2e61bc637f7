package shortvideo.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.os.Looper
import android.support.v4.media.session.b_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.announcement2.VideoRepository
import app.announcement2.TokenManager
import app.prefs.VideoQueue
import app.remote.AccountService
import app.util3.VideoQuery as ShortVideoQuery
import domain.ApiClient
import domain.VideoQuery
import kotlinx.collections.immutable.toImmutableList
import java.time.Duration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class CoinUnlockTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)
    private var viewModel: VideoViewModel? = null

    @After
    fun closeTheScreen() {
        // The view model's work is stopped before the activity closes; viewModel stays null if the
        // test failed before creating it.
        stopTheWorkOf(viewModel)
        screen.close()
    }

    /** With the coins (a test alone gives them), the coin unlock button asks to confirm (without them, UnlockLayerTest), and confirming buys the video. */
    @Test
    fun coinUnlockWithTheCoinsBuysTheVideoOnConfirming() {
        // The coins are granted before the profile is loaded below, so the balance collected later
        // can reach 100.
        server.giveNewMembersCoins(100)
        runBlocking { (koin.get<ApiClient>() as TokenManager).keepAlive() } // the member's profile, as the start loads it
        val list = runBlocking { koin.get<VideoRepository>().getShortVideos(VideoQuery(page = 1, pageSize = 5)).items }
        // The playlist is queued at start index 1 of the first five short videos, and the view
        // model takes the returned playlist as its parameter.
        val playlist = koin.get<VideoQueue>().enqueue(list.toImmutableList<Any?>(), 1)
        val activity = screen.setup().get()
        val vm = activity.getViewModel<VideoViewModel> { parametersOf(playlist, true) }.also { viewModel = it }
        activity.setContent {
            KoinContext(koin) { UnlockByCoinButton(Modifier, "s2002", 10) {} }
        }
        var balance = 0
        // Collecting in the view model's scope keeps balance current until the view model's work
        // is stopped in closeTheScreen.
        vm.viewModelScope.launch { vm.coinBalance.collect { balance = it } }
        idleUntil { balance == 100 && vm.videoList.value.any { it.id == "s2002" } }
        compose.onNodeWithText("10 金幣解鎖完整版").performClick()
        // With 100 coins against a price of 10, the not-enough-coins dialog must not appear.
        compose.onNodeWithText("金幣餘額不足").assertDoesNotExist()
        compose.onNodeWithText("確認購買").performClick()
        val end = System.currentTimeMillis() + 30_000
        do { // the unlock starts after a second
            assertTrue("still unlocking", System.currentTimeMillis() < end)
            // Each pass moves the main looper's clock on by 300 ms, so the one-second delay
            // elapses within about four passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        } while (vm.isLoading.value)
        // Reads the member's videos with the official flag set, the same flag that
        // ShortVideoPlayerFeedTest's history uses for purchases.
        val bought = runBlocking { koin.get<AccountService>().searchVideos(b_2.o(koin.get<ApiClient>()), ShortVideoQuery(1, 20, official = true)).items }
        assertEquals(listOf("s2002"), bought.map { it.id })
    }
}
