/*
 * Checks the update prompt's buttons for a forced and an optional update by composing UpdatePrompt
 * alone in a plain activity. The helper show records which callback each tap fires. A forced
 * update must hide the 稍後再說 button and call only onUpdate, while an optional one lets 稍後再說 call
 * only onDismiss.
 */
package updateui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.ConfigPriority
import app.model.RemoteConfigItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.withItsActivityKnown

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    /**
     * Not a rule by itself: withItsActivityKnown wraps it so the activity is registered before the
     * rule launches it.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The host activity of the prompt, known to the package manager before the rule starts it. */
    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Returns the live list that the callbacks append to, so taps made afterwards show up in it;
     * it also requires the prompt's title to be on screen.
     */
    private fun show(priority: ConfigPriority): List<String> {
        val calls = mutableListOf<String>()
        val item = RemoteConfigItem("8.80", priority, listOf("https://stand-in/apk/nova-8.80.apk"))
        compose.setContent { UpdatePrompt(item, onDismiss = { calls += "dismiss" }, onUpdate = { calls += "update" }) }
        compose.onNodeWithText("更新提醒").assertExists()
        return calls
    }

    @Test
    fun aForcedUpdateOffersOnlyTheUpdate() {
        val calls = show(ConfigPriority.Force)
        // A forced update has no put-off button.
        compose.onNodeWithText("稍後再說").assertDoesNotExist()
        compose.onNodeWithText("立即更新").performClick()
        // Exactly one onUpdate call and no onDismiss.
        assertEquals(listOf("update"), calls)
    }

    @Test
    fun anOptionalUpdateMayBePutOff() {
        val calls = show(ConfigPriority.Optional)
        compose.onNodeWithText("稍後再說").performClick()
        assertEquals(listOf("dismiss"), calls)
    }
}
