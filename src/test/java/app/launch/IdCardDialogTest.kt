package app.launch

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.R
import app.announcement2.ApkUpdateManager
import app.model.ConfigCallback
import kotlinx.coroutines.flow.first
import app.prefs.NavigationState
import app.remote.AccountService
import app.settings2.SettingsRepository
import app.theme2.LocalSettingScreenTheme
import app.theme2.SettingScreenThemeData
import app.ui.components.ShowIdCardDialog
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

@RunWith(RobolectricTestRunner::class)
class IdCardDialogTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var viewModel: LaunchViewModel? = null

    @After
    fun stopTheLaunch() = stopTheWorkOf(viewModel)

    @Test
    fun theUpdateRemindersIdCardShowsTheMembersIdAndTheSitesAddress() {
        offerTheServerAsHotline()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = activity.getViewModel<LaunchViewModel>().also { this.viewModel = it }
        idleUntil { viewModel.launchStage.value == LaunchStage.Done }
        val me = runBlocking {
            koin.get<NavigationState>().refresh(true) // the profile the card shows
            koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken())
        }
        viewModel.state.value = runBlocking {
            koin.get<ApkUpdateManager>().run { refreshRemoteConfig(true, ConfigCallback.Production); updateInfo.first()!! }
        }
        viewModel.showDialog(LaunchDialog.UpdateReminder)
        activity.setContent {
            KoinContext(koin) {
                CompositionLocalProvider(LocalSettingScreenTheme provides SettingScreenThemeData(idCardBackground = R.drawable.launch_backdrop)) {
                    LaunchScreenContent(backgroundContent = {}, successContent = { uid, qrcode, onDismiss ->
                        ShowIdCardDialog(uid, qrcode as String, onDismiss)
                    })
                }
            }
        }

        compose.waitForIdle()
        compose.mainClock.autoAdvance = false // the card's own content keeps the screen busy from here
        compose.onNodeWithText("查看身份卡").performClick()
        idleUntil { compose.mainClock.advanceTimeByFrame(); compose.onAllNodesWithTextCount("身份卡") > 0 }

        compose.onNodeWithText("用戶 ${me.showId}").assertExists()
        compose.onNodeWithText("官網地址：https://${server.authority()}").performClick()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://${server.authority()}"), opened.data)
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String): Int =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
