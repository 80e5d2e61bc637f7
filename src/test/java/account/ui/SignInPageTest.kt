package account.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evtanex.nova.MainActivity
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routes.AccountRoute
import testing.MainActivityTest
import testing.awaitText

/** The my page's 注册/登入 (the header's button) opens the sign-in form (routes.AccountRoute) in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInPageTest : MainActivityTest() {
    @Test
    fun theHeadersSignInButtonOpensTheSignInForm() {
        server.makeEveryoneVip() // the header shows 注册/登入 to a VIP member (ProfileHeaderContent)
        startMainActivity()

        compose.onNodeWithText("My").performClick()
        compose.awaitText("注册/登入")
        compose.onNodeWithText("注册/登入").performClick()
        compose.awaitText("立即登入")
        compose.onNodeWithText("登入會員").assertExists()
        compose.onNodeWithText("去註冊").assertExists()
        assertEquals(AccountRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
    }
}
