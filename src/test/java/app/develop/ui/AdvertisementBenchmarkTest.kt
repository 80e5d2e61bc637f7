package app.develop.ui

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GraphTest
import testing.awaitText

/** The advertisement benchmark, opened through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class AdvertisementBenchmarkTest : GraphTest() {
    private fun openTheBenchmark() {
        showTheGraph()
        compose.runOnUiThread { controller!!.navigate("/setting/advertisement-benchmarks") }
        compose.awaitText("全部")
    }

    /** With an ad type chosen, a run lists a result for the stand-in's splash ad (its picture downloaded or not). */
    @Test
    fun aRunShowsAResultPerAd() {
        openTheBenchmark()
        compose.onNodeWithText("全部").performClick()
        compose.awaitText("AppSplash")
        compose.onNodeWithText("AppSplash").performClick()
        compose.onNodeWithText("開始測試").performClick()
        compose.awaitText("類型 AppSplash")
    }

    /** Its first choice, 全部 (no type), runs over the ads of every type. */
    @Test
    fun aRunOfEveryTypeShowsAResultPerAd() {
        openTheBenchmark()
        compose.onNodeWithText("開始測試").performClick()
        compose.awaitText("類型 AppSplash")
        idleUntil { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("類型 Popup")) }.isSuccess }
    }
}
