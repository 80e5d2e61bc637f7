package shortvideo.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.announcement2.TokenManager
import app.announcement2.VideoRepository
import app.discover.navigation.NavGraphActions
import app.prefs.VideoQueue
import app.video.NavCallback
import domain.ApiClient
import domain.VideoQuery
import effects.AppConfig
import gameplay.DepositRoute
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.runBlocking
import member.MemberLevelRoute
import navigation.NavigationComposableLambda
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.awaitText
import testing.navigatorOver

/** The player feed's unlock layer on a locked short video (an unpaid member, no coins): where its buttons lead. */
@RunWith(RobolectricTestRunner::class)
class UnlockLayerTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)
    private var viewModel: VideoViewModel? = null

    @After
    fun closeTheScreen() {
        stopTheWorkOf(viewModel)
        screen.close()
    }

    /** The player feed opened at the short video [id], with the app's navigator over the pages the layer may open. */
    private fun openTheFeedAt(id: String): NavHostController {
        runBlocking { (koin.get<ApiClient>() as TokenManager).keepAlive() } // the member's profile, as the start loads it
        val list = runBlocking { koin.get<VideoRepository>().getShortVideos(VideoQuery(page = 1, pageSize = 5)).items }
        val playlist = koin.get<VideoQueue>().enqueue(list.toImmutableList<Any?>(), list.indexOfFirst { it.id == id })
        val activity = screen.setup().get()
        viewModel = activity.getViewModel<VideoViewModel> { parametersOf(playlist, false) }
        val nav = koin.get<AppConfig>()
        val controller = navigatorOver(nav, activity, "feed") {
            composable("feed") {}
            composable<MemberLevelRoute> {}
            composable<DepositRoute> {}
        }
        activity.setContent {
            KoinContext(koin) {
                ShortVideosPlayerScreen(
                    Modifier, playlist, false, NavCallback(nav, 0), NavGraphActions(nav, 22), NavigationComposableLambda(nav, 0), {}, {}
                )
            }
        }
        return controller
    }

    @Test
    fun aVipVideosUpgradeButtonOpensTheMemberLevelPage() {
        val controller = openTheFeedAt("s2003")
        compose.awaitText("升級VIP觀看完整版")
        compose.onNodeWithText("升級VIP觀看完整版").performClick()
        compose.waitForIdle()
        assertEquals(MemberLevelRoute::class.qualifiedName, controller.currentDestination?.route)
    }

    @Test
    fun aCoinVideoWithTooFewCoinsShowsTheCoinNotEnoughDialogWhichLeadsToDeposit() {
        val controller = openTheFeedAt("s2002")
        compose.awaitText("10 金幣解鎖完整版")
        compose.onNodeWithText("10 金幣解鎖完整版").performClick()
        compose.awaitText("金幣餘額不足")
        compose.onNodeWithText("您要購買本項商品嗎").assertDoesNotExist()
        compose.onNodeWithText("確定").performClick()
        compose.waitForIdle()
        assertEquals(DepositRoute::class.qualifiedName, controller.currentDestination?.route)
    }
}
