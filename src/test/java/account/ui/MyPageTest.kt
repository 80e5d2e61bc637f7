/*
 * Opens the My tab in MainActivity and waits for the member's name, then checks the "ID: " line
 * built from showId. It then taps the member-level row. The level screen's text must show, and the
 * nav controller's current route must equal MemberLevelRoute's qualified name.
 */
package account.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.remote.AccountService
import com.evtanex.nova.MainActivity
import domain.ApiClient
import effects.AppConfig
import kotlinx.coroutines.runBlocking
import member.MemberLevelRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** The my page (the bottom bar's "My" tab, route /account) in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest : MainActivityTest() {
    @Test
    fun theMyTabShowsTheMembersNameAndIdAndARowOpensItsScreen() {
        startMainActivity()
        val me = runBlocking { koin.get<AccountService>().getProfile(koin.get<ApiClient>().fetchToken(false)) }

        compose.onNodeWithText("My").performClick()
        // The name appears only after the profile loads, so the test waits for it before checking
        // the ID line.
        compose.awaitText(me.name)
        compose.onNodeWithText("ID: ${me.showId}").assertExists()

        compose.onNodeWithText("會員等級").performClick()
        compose.awaitText("免費會員")
        assertEquals(MemberLevelRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
    }
}
