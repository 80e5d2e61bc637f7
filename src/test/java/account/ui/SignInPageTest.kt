package account.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.launch.LaunchStage
import com.evtanex.nova.MainActivity
import effects.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import routes.AccountRoute
import testing.StandIn
import testing.awaitText

/** The my page's 注册/登入 (the header's button) opens the sign-in form (routes.AccountRoute) in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInPageTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var started: ActivityController<MainActivity>? = null

    @After
    fun endTheActivity() {
        val controller = started ?: return
        stopTheWorkOf(controller.get().viewModel)
        controller.pause().stop().destroy()
    }

    @Test
    fun theHeadersSignInButtonOpensTheSignInForm() {
        server.makeEveryoneVip() // the header shows 注册/登入 to a VIP member (ProfileHeaderContent)
        offerTheServerAsHotline()
        val controller = startMainActivity().also { started = it }
        idleUntil(60_000) { controller.get().viewModel.launchStage.value == LaunchStage.Done }

        compose.onNodeWithText("My").performClick()
        compose.awaitText("注册/登入")
        compose.onNodeWithText("注册/登入").performClick()
        compose.awaitText("立即登入")
        compose.onNodeWithText("登入會員").assertExists()
        compose.onNodeWithText("去註冊").assertExists()
        assertEquals(AccountRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
    }
}
