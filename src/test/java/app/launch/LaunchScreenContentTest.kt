package app.launch

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.announcement2.ApkUpdateManager
import app.model.ConfigCallback
import app.model.ConfigPriority
import app.model.RemoteConfigItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import java.net.URL
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class LaunchScreenContentTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var viewModel: LaunchViewModel? = null

    @After
    fun stopTheLaunch() = stopTheWorkOf(viewModel)

    /** The update the stand-in's remote configuration offers this app (8.63). */
    private fun offeredUpdate(): RemoteConfigItem = runBlocking {
        val updates = koin.get<ApkUpdateManager>()
        updates.refreshRemoteConfig(true, ConfigCallback.Production)
        updates.updateInfo.first()!!
    }

    private fun publish(json: String) {
        val c = URL("https://${server.authority()}/config/remote_config.json").openConnection() as HttpsURLConnection
        c.requestMethod = "PUT"
        c.doOutput = true
        c.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /** The launch screen once the start-up is done, with [update] offered through the update reminder. */
    private fun remind(update: RemoteConfigItem): LaunchViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = activity.getViewModel<LaunchViewModel>().also { this.viewModel = it }
        idleUntil { viewModel.launchStage.value == LaunchStage.Done }
        viewModel.state.value = update
        viewModel.showDialog(LaunchDialog.UpdateReminder)
        activity.setContent {
            KoinContext(koin) { LaunchScreenContent(backgroundContent = {}, successContent = { _, _, _ -> }) }
        }
        compose.waitForIdle()
        return viewModel
    }

    @Test
    fun anOptionalUpdateIsRemindedWithItsButtonsAndLeadsToTheUpdatePrompt() {
        offerTheServerAsHotline()
        val update = offeredUpdate()
        assertEquals(ConfigPriority.Optional, update.priority)
        val viewModel = remind(update)

        compose.onNodeWithText("更新提醒").assertExists()
        compose.onNodeWithText("查看身份卡").assertExists()
        compose.onNodeWithText("稍後再說").assertExists()
        compose.onNodeWithText("立即更新").performClick()
        compose.waitForIdle()

        assertEquals(LaunchDialog.Update, viewModel.dialog.value)
        compose.onNodeWithText("新版本 8.70").assertExists()
    }

    @Test
    fun aForcedUpdateCanNotBePutOff() {
        offerTheServerAsHotline()
        publish(
            """{"device": {"android": {"latest_version": "8.80", "force_version": "8.70",
               "apk_download_file": "apk/nova-8.70.apk"}}, "download_url": ["https://${server.authority()}"]}"""
        )
        val update = offeredUpdate()
        assertEquals(ConfigPriority.Force, update.priority)
        remind(update)

        compose.onNodeWithText("更新提醒").assertExists()
        compose.onNodeWithText("立即更新").assertExists()
        compose.onNodeWithText("稍後再說").assertDoesNotExist()
    }

    @Test
    fun theLaunchScreensUpdateHandsTheDownloadedApkToTheSystemInstaller() {
        offerTheServerAsHotline()
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        remind(offeredUpdate())
        compose.onNodeWithText("立即更新").performClick() // the reminder's
        compose.waitForIdle()
        compose.onNodeWithText("立即更新").performClick() // the update prompt's

        var started: Intent? = null
        idleUntil {
            compose.waitForIdle()
            started = shadowOf(context).nextStartedActivity
            started != null
        }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started!!.type)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
