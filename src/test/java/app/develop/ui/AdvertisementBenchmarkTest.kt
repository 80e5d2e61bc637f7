package app.develop.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GraphTest
import testing.awaitText

/** The advertisement benchmark, opened through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class AdvertisementBenchmarkTest : GraphTest() {
    /** With an ad type chosen, a run lists a result for the stand-in's splash ad (its picture downloaded or not). */
    @Test
    fun aRunShowsAResultPerAd() {
        showTheGraph()
        compose.runOnUiThread { controller!!.navigate("/setting/advertisement-benchmarks") }
        compose.awaitText("全部")
        compose.onNodeWithText("全部").performClick()
        compose.awaitText("AppSplash")
        compose.onNodeWithText("AppSplash").performClick()
        compose.onNodeWithText("開始測試").performClick()
        compose.awaitText("類型 AppSplash")
    }
}
