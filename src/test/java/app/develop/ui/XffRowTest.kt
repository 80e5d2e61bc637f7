package app.develop.ui

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import app.remote.ContextHolder
import app.remote.RetrofitProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GraphTest
import testing.awaitText

/** The developer menu, opened through the app's graph, once the app's requests carry the user agent. */
@RunWith(RobolectricTestRunner::class)
class XffRowTest : GraphTest() {
    /** The XFF row doesn't show the user agent, which its own holder keeps for the requests. */
    @Test
    fun theXffRowShowsNotTheUserAgent() {
        koin.get<RetrofitProvider>().createRetrofit(server.authority())
        val agent = koin.get<ContextHolder>().cacheKey // the user agent, as the requests send it
        assertTrue(agent.isNotEmpty())

        showTheGraph()
        compose.runOnUiThread { controller!!.navigate("/setting/developer") }
        compose.awaitText("打包日期")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("XFF header(透過ipify抓取)"))
        compose.awaitText("XFF header(透過ipify抓取)")
        assertTrue(compose.onAllNodesWithText(agent).fetchSemanticsNodes().isEmpty())
    }
}
