package shortvideo.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.announcement2.VideoRepository
import app.prefs.VideoQueue
import domain.VideoQuery
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class CoinUnlockTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)
    private var viewModel: VideoViewModel? = null

    @After
    fun closeTheScreen() {
        stopTheWorkOf(viewModel)
        screen.close()
    }

    /** A coin short video the member's balance can't cover: the unlock button opens the coin-not-enough dialog, whose button leads on (to deposit). */
    @Test
    fun coinUnlockWithoutTheCoinsShowsTheCoinNotEnoughDialog() {
        val list = runBlocking { koin.get<VideoRepository>().getShortVideos(VideoQuery(page = 1, pageSize = 5)).items }
        val playlist = koin.get<VideoQueue>().enqueue(list.toImmutableList<Any?>(), 1)
        val activity = screen.setup().get()
        val vm = activity.getViewModel<VideoViewModel> { parametersOf(playlist, true) }.also { viewModel = it }
        idleUntil { vm.videoList.value.any { it.id == "s2002" } }

        var toDeposit = 0
        activity.setContent {
            KoinContext(koin) { UnlockByCoinButton(Modifier, "s2002", 10) { toDeposit++ } }
        }
        compose.onNodeWithText("10 金幣解鎖完整版").performClick()
        compose.onNodeWithText("金幣餘額不足").assertExists()
        compose.onNodeWithText("您要購買本項商品嗎").assertDoesNotExist()

        compose.onNodeWithText("確定").performClick()
        compose.onNodeWithText("金幣餘額不足").assertDoesNotExist()
        assertTrue(toDeposit == 1)
    }
}
