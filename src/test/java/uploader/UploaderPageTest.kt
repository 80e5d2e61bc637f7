package uploader

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitNodes
import testing.awaitText

/** The uploader's page, reached by taps from the start: the short-video player's uploader line opens it. */
@RunWith(RobolectricTestRunner::class)
class UploaderPageTest : MainActivityTest() {
    @Test
    fun thePlayersUploaderLineOpensTheUploadersPageWithTheirVideos() {
        startPastTheAnnouncements()
        openFromTheSearch("短视频", "Rooftop", hasTestTag("s2003")) // the results' covers are tagged with their ids
        compose.awaitText("@Mei")
        compose.onNodeWithText("@Mei").performClick()
        compose.awaitText("Tea House") // the header: the uploader's profile
        compose.awaitNodes(hasText("Mei"), 2) // u2's two short videos, captioned with the uploader
        assertEquals("/uploader?uploader-id={uploader-id}", koin.get<AppConfig>().navController().currentDestination?.route)
    }
}
