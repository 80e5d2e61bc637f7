/*
 * Signs in as a device the server has disabled and checks that the launch shows the
 * disabled-account notice, which then closes on its OK button.
 */
package app.launch

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.prefs.NavigationState
import app.settings2.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

@RunWith(RobolectricTestRunner::class)
class LaunchNoticeTest : MainActivityTest() {
    @Test
    fun onADeviceTheServerDisabledTheLaunchShowsTheNotice() {
        // The device ID, the cleared token and the refreshed navigation state are all in place
        // before the activity starts, so the launch signs in as that device.
        runBlocking {
            val settings = koin.get<SettingsRepository>()
            settings.saveDeviceId("d15ab1ed-0000-4000-8000-000000000001") // listed in data/member.json
            settings.saveAccessToken(null)
            koin.get<NavigationState>().refresh(true)
        }
        startMainActivity(putOffTheUpdate = false)

        compose.awaitText("会员帐号已停用")
        compose.onNodeWithText("OK").performClick() // its close (the launch then runs again)

        // Once the click is processed, the notice must be gone even though the launch runs again.
        compose.onNodeWithText("会员帐号已停用").assertDoesNotExist()
    }
}
