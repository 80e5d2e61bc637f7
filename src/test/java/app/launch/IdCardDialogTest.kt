/*
 * Opens the ID card from the update reminder and checks the member ID and the site link it shows.
 * The profile is fetched through the same Koin services the app uses, so the expected showId
 * matches what the card renders. The card is opened with the Compose clock under manual control. A
 * click on the address must start a VIEW intent for the server's HTTPS origin.
 */
package app.launch

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.prefs.NavigationState
import app.remote.AccountService
import app.settings2.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.MainActivityTest
import testing.awaitText

@RunWith(RobolectricTestRunner::class)
class IdCardDialogTest : MainActivityTest() {
    @Test
    fun theUpdateRemindersIdCardShowsTheMembersIdAndTheSitesAddress() {
        val activity = startMainActivity(putOffTheUpdate = false).get()
        // runBlocking makes the navigation refresh and the profile fetch finish before any UI
        // assertion; the profile is requested with the access token held by the settings
        // repository.
        val me = runBlocking {
            koin.get<NavigationState>().refresh(true) // the profile the card shows
            koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken())
        }

        compose.awaitText("查看身份卡") // the update reminder of the stand-in's optional update
        compose.mainClock.autoAdvance = false // the card's own content keeps the screen busy from here
        compose.onNodeWithText("查看身份卡").performClick()
        // With autoAdvance off nothing moves on its own, so each pass advances one frame and then
        // checks for a node with the card's title.
        idleUntil { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText("身份卡")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("用戶 ${me.showId}").assertExists()
        compose.onNodeWithText("官網地址：https://${server.authority()}").performClick()
        // Robolectric records the activities this activity starts; the next one must be the
        // browser intent for the site's address.
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://${server.authority()}"), opened.data)
    }
}
