package app.develop.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.GraphTest
import testing.awaitText

/** The developer menu's environment configuration, opened through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class EnvConfigurationRowsTest : GraphTest() {
    /** Its rows show: the environment's spinner, where Qat is picked and brings its own row. */
    @Test
    fun theRowsShowAndQatBringsItsRow() {
        showTheGraph()
        compose.runOnUiThread { controller!!.navigate("/setting/developer/env-configuration") }
        compose.awaitText("連線環境")
        compose.awaitText("Production (prod)")
        compose.onNodeWithText("Production (prod)").performClick()
        compose.awaitText("Qat")
        compose.onAllNodesWithText("Qat")[0].performClick()
        compose.awaitText("QAT使用本色環境")
    }
}
