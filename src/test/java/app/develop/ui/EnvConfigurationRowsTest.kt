package app.develop.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import app.drawable.ChannelConfig
import app.model.ConfigCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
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

    /** Reopened after a choice was applied, it shows the stored choice. */
    @Test
    fun theScreenShowsTheStoredChoice() {
        val applied = koin.get<EnvConfigurationViewModel>()
        applied.environment.value = ConfigCallback.Qat
        applied.cmsVersion.value = ChannelConfig.V5
        applied.forceBenseQat.value = true
        runBlocking { EnvConfigSyncCoroutine(applied) { assertNull(it) } } // as 重新啟動 stores it
        showTheGraph()
        compose.runOnUiThread { controller!!.navigate("/setting/developer/env-configuration") }
        compose.awaitText("Qat (qat)")
        compose.awaitText("V5 (5)")
        compose.onNode(isToggleable()).assertIsOn()
    }
}
