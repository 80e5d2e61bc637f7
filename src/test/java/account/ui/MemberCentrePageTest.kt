/*
 * Starts MainActivity and reads the current member's profile from the server with the session's
 * token. It then opens the My tab and its settings entry. The settings page must show the referral
 * row and the cache-clearing row. Tapping the referral row must put the member's promoteCode on
 * the system clipboard.
 */
package account.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.remote.AccountService
import com.evtanex.nova.MainActivity
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** The member centre (the My page's 設置, MemberCenterRoute) in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MemberCentrePageTest : MainActivityTest() {
    @Test
    fun theSettingsShowTheMembersReferralCodeAndItsTapCopiesIt() {
        startMainActivity()
        // The profile is fetched with the same token the app uses, so the expected code is the one
        // the screen shows for this member.
        val me = runBlocking { koin.get<AccountService>().getProfile(koin.get<ApiClient>().fetchToken(false)) }

        compose.onNodeWithText("My").performClick()
        compose.awaitText("設置")
        compose.onNodeWithText("設置").performClick()
        compose.awaitText("推荐码")
        compose.onNodeWithText("清除缓存").assertExists()

        compose.onNodeWithText("推荐码").performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip is null if nothing was copied, so !! turns a missing copy into a failure;
        // the first item's text must equal promoteCode exactly.
        assertEquals(me.promoteCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
