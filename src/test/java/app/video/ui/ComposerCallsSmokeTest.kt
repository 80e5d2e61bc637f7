package app.video.ui

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import switches.SettingSwitch
import testing.withItsActivityKnown
import util.DimensionUtils

@RunWith(RobolectricTestRunner::class)
class ComposerCallsSmokeTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    /** The app (TestApp) started Koin; the next test's app starts it again. */
    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun kindsRunInTheComposer() {
        val flow = MutableStateFlow(false)
        compose.setContent { androidx.compose.foundation.layout.Column {
            val composer = currentComposer
            val clicks = remember { mutableStateOf(0) }
            val on = flow.collectAsState(false, null, composer, 56, 2).value
            val px = DimensionUtils.dpToPx(composer, Dp(10f))
            Text("px $px clicks ${clicks.value} on $on")
            SettingSwitch.switchRow(on, { flow.value = it }, composer, 0)
            val content = rememberComposableLambda(1, true, { c: Composer, _: Int -> c.compose { Text("icon") } }, composer, 54)
            IconButton({ clicks.value++ }, null, false, null, content, composer, 24582, 14)
            // The facades compiled code names (a typealias each) and the system bars taking the composer by hand.
            if (!androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.material.TextKt.Text("facade text", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE)
            }
            val inBars = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2, true, { _: Any?, c: Composer, _: Int -> c.compose { Text("in bars") } }, composer, 54)
            app.theme3.TransparentSystemBars.render(null, 0L, inBars, composer, 384, 3)
            val inSurface = rememberComposableLambda(3, true, { _: Any?, c: Composer, _: Int -> c.compose { Text("in surface") } }, composer, 54)
            theme.ThemeComposables.themedSurface(null, null, null, null, inSurface, composer, 0, 0)
        } }
        compose.onNode(isToggleable()).assertIsOff().performClick()
        compose.onNode(isToggleable()).assertIsOn()
        compose.onNodeWithText("icon").performClick()
        compose.onNodeWithText("clicks 1 on true", substring = true).assertExists()
        compose.onNodeWithText("facade text").assertExists()
        compose.onNodeWithText("in bars").assertExists()
        compose.onNodeWithText("in surface").assertExists()
    }
}
