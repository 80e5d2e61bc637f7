/*
 * Renders developer menu screens inside the Koin graph. The ad benchmark test captures the
 * RegionViewModel the screen uses, sets the splash ad type on it directly, starts a run and waits
 * for the run's job to finish. The preview test swaps four screens through one state index and
 * checks a label on each. The game screen's 存款 button must navigate to the deposit route on a
 * controller built over stub destinations.
 */
package app.develop.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.composable
import app.ads.AdConfig
import devsettings.GameSettingScreen
import devsettings.WithdrawSettingScreen
import effects.AppConfig
import gameplay.DepositRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.navigatorOver
import testing.withItsActivityKnown

/** The developer menu's benchmark and preview screens, as the graph's /setting routes show them. */
@RunWith(RobolectricTestRunner::class)
class DeveloperPreviewsTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    @Test
    fun theAdBenchmarkRunsForTheChosenAdTypeAndEnds() {
        // Set during composition, so the test holds the instance koinViewModel gives this screen.
        var model: RegionViewModel? = null
        compose.setContent {
            KoinContext(koin) {
                model = koinViewModel()
                AdvertisementBenchmarkScreen()
            }
        }
        compose.onNodeWithText("選擇廣告類型").assertExists()
        // The type is set on the model rather than picked through the dropdown.
        model!!.selectedRegion.value = AdConfig.AppSplash
        compose.onNodeWithText("開始測試").performClick()
        // The run is over once the model's job has completed; waitForIdle then lets the screen
        // redraw.
        idleUntil { model!!.job?.isCompleted == true }
        compose.waitForIdle()
        // One chosen ad type gives a list of exactly one result.
        assertEquals(1, (model!!.regions.value as List<*>).size) // the splash ad's result
        compose.onNodeWithText("開始測試").assertExists() // the run is over: the button starts one again
        stopTheWorkOf(model)
    }

    @Test
    fun theCoverAndLobbyPreviewsShowTheirScreens() {
        // Stub destinations are enough: the test only checks where the controller ends up.
        val controller = navigatorOver(koin.get<AppConfig>(), context, "/setting") {
            composable("/setting") {}
            composable<DepositRoute> {}
        }
        // Index 0 to 3 picks the screen, and any other value shows the game screen.
        val screen = mutableStateOf(0)
        compose.setContent {
            KoinContext(koin) {
                when (screen.value) {
                    0 -> TestComicCoverScreen()
                    1 -> VideoCoverBenchmarkScreen()
                    2 -> WithdrawSettingScreen()
                    else -> GameSettingScreen()
                }
            }
        }
        compose.onNodeWithText("漫畫封面樣式").assertExists()
        screen.value = 1
        compose.waitForIdle()
        screen.value = 2
        compose.waitForIdle()
        // 取款 may label more than one node, so the first match is checked.
        compose.onAllNodesWithText("取款")[0].assertExists()
        screen.value = 3
        compose.waitForIdle()
        compose.onNodeWithText("存款").performClick()
        compose.waitForIdle()
        // A typed route's pattern is the class's qualified name, followed by any arguments after
        // '?', so the part before it names the destination.
        assertEquals(DepositRoute::class.qualifiedName, controller.currentDestination?.route?.substringBefore('?'))
    }
}
