package uploader

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import effects.AppConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shortvideo.ui.openTheShortVideo
import testing.MainActivityTest
import testing.awaitText

/** The uploader's page, reached by taps from the start: the short-video player's uploader line opens it. */
@RunWith(RobolectricTestRunner::class)
class UploaderPageTest : MainActivityTest() {
    @Test
    fun thePlayersUploaderLineOpensTheUploadersPageWithTheirVideos() {
        startMainActivity()
        compose.openTheShortVideo("Rooftop", "s2003")
        compose.awaitText("@Mei")
        compose.onNodeWithText("@Mei").performClick()
        compose.awaitText("Tea House") // the header: the uploader's profile
        val end = System.currentTimeMillis() + 60_000
        while (compose.onAllNodesWithText("Mei").fetchSemanticsNodes().size < 2) { // u2's two short videos, captioned with the uploader
            assertTrue("the uploader's videos don't show", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        assertEquals("/uploader?uploader-id={uploader-id}", koin.get<AppConfig>().navController().currentDestination?.route)
    }
}
