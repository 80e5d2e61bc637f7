package shortvideo.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import app.video.NavCallback
import effects.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class FlyingHeartScreenTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    /** Leaves no composition running for the tests after. */
    @After
    fun closeTheScreen() {
        screen.close()
    }

    /** On /test-flying-heart a double tap on the test background adds a flying heart where it landed. */
    @Test
    fun aDoubleTapAddsAFlyingHeartWhereItLands() {
        val activity = screen.setup().get()
        activity.setContent {
            KoinContext(koin) { FlyingHeartScreen(NavCallback(koin.get<AppConfig>(), 0)) }
        }
        compose.onNodeWithText("測試短視頻愛心動畫").assertExists()
        compose.onNodeWithText("測試底圖").performTouchInput { doubleClick(center) }
        compose.waitForIdle()

        val hearts = activity.getViewModel<OffsetListViewModel>().offsetsState.value as List<*>
        assertEquals(1, hearts.size)
        // The heart stands where the tap landed, in the coordinates of the box below the top bar.
        val tap = compose.onNodeWithText("測試底圖").fetchSemanticsNode().boundsInRoot.center
        val heart = hearts.single() as Offset
        assertEquals(tap.x, heart.x, 1f)
        assertTrue(heart.y > 0f && heart.y < tap.y)
    }
}
