package account.ui

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.auth.TapCounterViewModel
import effects.AppConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText
import testing.awaitThat
import testing.currentScreens
import testing.editTheSettings

/** The settings' version tile, with the version's special access on: its unlock gesture, then the developer menu. */
@RunWith(RobolectricTestRunner::class)
class VersionTileTest : MainActivityTest() {
    @Test
    fun theGestureAsksThePasswordAndOnceUnlockedATapOpensTheDeveloperMenu() {
        editTheSettings(context) { it[booleanPreferencesKey("special_access_to_current_version_number")] = true }
        startMainActivity()
        compose.onNodeWithText("My").performClick()
        compose.awaitText("設置")
        compose.onNodeWithText("設置").performClick()
        compose.awaitText("当前版本号")
        val navigator = koin.get<AppConfig>().navController()
        val taps = navigator.currentScreens<TapCounterViewModel>()
        val tile = compose.onNodeWithText("当前版本号")

        // a long press, a tap more than five seconds later, four presses two to ten seconds after that, then ten seconds
        tile.performTouchInput { longClick() }
        taps.lastTapTime -= 6_000
        tile.performClick()
        taps.lastTapTime -= 3_000
        repeat(4) { tile.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        compose.awaitText("OK")
        compose.onNode(hasSetTextAction()).performTextInput("YOUR_PASSWORD")
        compose.onAllNodesWithText("OK").onLast().performClick() // the newest window's
        compose.waitForIdle()
        assertEquals("/setting/developer", navigator.currentDestination?.route)

        // back on the settings, unlocked: a tap opens the menu
        compose.runOnIdle { navigator.navigateUp() }
        compose.awaitText("当前版本号")
        // the page, composed again, reads the unlocked state from the settings store off the main thread: tapped till then
        compose.awaitThat("the developer menu opened by a tap") {
            compose.onNodeWithText("当前版本号").performClick()
            compose.waitForIdle()
            navigator.currentDestination?.route == "/setting/developer"
        }
    }
}
