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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import switches.SettingSwitch
import testing.withItsActivityKnown
import util.DimensionUtils

@RunWith(RobolectricTestRunner::class)
class ComposerCallsSmokeTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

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
        } }
        compose.onNode(isToggleable()).assertIsOff().performClick()
        compose.onNode(isToggleable()).assertIsOn()
        compose.onNodeWithText("icon").performClick()
        compose.onNodeWithText("clicks 1 on true", substring = true).assertExists()
    }
}
