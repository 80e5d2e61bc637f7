/*
 * Hosts GamePlayScreen alone in a NavHost whose start destination is the game under maintenance,
 * inside the test's Koin graph. It checks that the refusal shows as exactly one toast with the
 * server's message.
 */
package gameplay

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import game.navigation.GamePlayRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.StandIn
import testing.withItsActivityKnown

@RunWith(RobolectricTestRunner::class)
class GamePlayScreenTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    /** Entering the game fails (the stand-in refuses a game under maintenance): the page shows the error as a toast. */
    @Test
    fun aGameUnderMaintenanceIsNotEnteredAndTheErrorIsToasted() {
        compose.setContent {
            KoinContext(koin) {
                // The game's arguments reach the screen through the start destination's route.
                NavHost(rememberNavController(), startDestination = GamePlayRoute("2002", "ag", 2, 2)) {
                    composable<GamePlayRoute> { GamePlayScreen() }
                }
            }
        }
        // Waits up to 60 seconds, letting compose settle on each check, until any toast has
        // appeared.
        idleUntil(60_000) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("(4301) the game is under maintenance", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount()) // once: the entry's own error handler (ScreenLambda kind 6) shows it
    }
}
