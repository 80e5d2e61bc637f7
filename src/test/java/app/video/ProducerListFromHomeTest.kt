package app.video

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evtanex.nova.VideoListActivity
import com.evtanex.nova.core.ui.model.Query
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText

/**
 * The producer list from Home's icon row: it pages the server's producers (app.model.Producer) into its
 * cells, and a tapped producer opens the video list limited to that producer.
 */
@RunWith(RobolectricTestRunner::class)
class ProducerListFromHomeTest : MainActivityTest() {
    @Test
    fun theIconRowOpensTheProducersAndATappedOneOpensItsVideos() {
        val main = startMainActivityAtHomeTab("Studios")
        compose.awaitText("片商")
        compose.onNodeWithText("片商").performClick()

        compose.awaitText("Riverside Studio")
        compose.onNodeWithText("Harbour Films").performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VideoListActivity::class.java.name, started.component?.className)
        assertEquals("Harbour Films", started.getStringExtra("t"))
        assertEquals(listOf("p1"), (started.getParcelableExtra<Query>("q"))?.toVideoQuery()?.producers)
    }
}
