package uploader

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import app.discover.navigation.NavGraphActions
import app.model.TextValue
import effects.AppConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.GraphTest

/** The uploader's page, opened through the app's graph the way the short-video player's uploader tap opens it. */
@RunWith(RobolectricTestRunner::class)
class UploaderPageTest : GraphTest() {
    /** The grid's header item (ComposeLambdaHolder2's content) draws the uploader's name above the videos. */
    @Test
    fun theUploadersPageShowsTheUploaderInItsHeader() {
        compose.mainClock.autoAdvance = false
        showTheGraph()
        compose.runOnUiThread { NavGraphActions(koin.get<AppConfig>(), 22)(TextValue("u2")) }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodesWithText("Tea House").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
