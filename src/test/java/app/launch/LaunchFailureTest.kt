/*
 * Starts the main activity with only launch lines that cannot connect and waits for the retry
 * button. The test then adds the test server as a hotline and checks that a retry finishes the
 * launch and reaches the main screen.
 */
package app.launch

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

@RunWith(RobolectricTestRunner::class)
class LaunchFailureTest : MainActivityTest() {
    @Test
    fun withDeadLinesTheLaunchShowsItsFailureAndItsRetryReachesTheMainScreenOnceALineAnswers() {
        val viewModel = launchMainActivity().get().viewModel // only the embedded lines, whose hosts don't resolve here

        compose.awaitText("重试")
        // The hotline is offered before the click, so the retried launch can find a line that
        // answers.
        offerTheServerAsHotline()
        compose.onNodeWithText("重试").performClick()
        // The retry runs the whole launch again, so this wait is given a longer limit of 60000 ms.
        idleUntil(60_000) { viewModel.launchStage.value == LaunchStage.Done }
        putOffTheUpdate()

        compose.awaitText("Home") // the main screen's bottom bar
        compose.onNodeWithText("重试").assertDoesNotExist()
    }
}
