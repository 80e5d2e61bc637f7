/*
 * Follows an optional update from the reminder to the system installer. With package installs
 * allowed on Robolectric's package manager, the test checks the reminder's footer version and
 * buttons and then opens the update prompt for 8.70. It confirms that confirming the update ends
 * in a VIEW intent typed as an Android package archive.
 */
package app.launch

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText

@RunWith(RobolectricTestRunner::class)
class LaunchScreenContentTest : MainActivityTest() {
    @Test
    fun theReminderOfAnOptionalUpdateLeadsToTheDownloadedApkHandedToTheSystemInstaller() {
        // Allows package installs on Robolectric's package manager so the install path can reach
        // the installer activity.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        startMainActivity(putOffTheUpdate = false)

        compose.awaitText("更新提醒") // the stand-in offers 8.70, an optional update
        compose.onNodeWithText("1.8.63").assertExists() // the launch footer's version, the manifest's versionName
        compose.onNodeWithText("查看身份卡").assertExists()
        compose.onNodeWithText("稍後再說").assertExists()
        compose.onNodeWithText("立即更新").performClick()
        compose.awaitText("新版本 8.70") // the update prompt
        compose.onNodeWithText("立即更新").performClick()

        var started: Intent? = null
        // The download runs asynchronously, so each pass lets Compose go idle and then checks the
        // next started activity, until one appears.
        idleUntil {
            compose.waitForIdle()
            started = shadowOf(context).nextStartedActivity
            started != null
        }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started!!.type)
        // Drains the main looper so that no posted work outlives the test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
