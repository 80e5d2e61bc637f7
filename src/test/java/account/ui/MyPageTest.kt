package account.ui

import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.launch.LaunchStage
import app.remote.AccountService
import com.evtanex.nova.MainActivity
import domain.ApiClient
import effects.AppConfig
import kotlinx.coroutines.runBlocking
import member.MemberLevelRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import routes.AccountRoute
import testing.StandIn
import testing.awaitText

/** The my page (the bottom bar's "My" tab, route /account) in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var started: ActivityController<MainActivity>? = null

    @After
    fun endTheActivity() {
        val controller = started ?: return
        stopTheWorkOf(controller.get().viewModel)
        // Its views removed, the screen's composition is disposed: destroy leaves it attached, and the next test's
        // frames would recompose it over the stopped Koin.
        controller.get().findViewById<ViewGroup>(android.R.id.content).removeAllViews()
        controller.pause().stop().destroy()
    }


    @Test
    fun theMyTabShowsTheMembersNameAndIdAndARowOpensItsScreen() {
        offerTheServerAsHotline()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }
        idleUntil(60_000) { controller.get().viewModel.launchStage.value == LaunchStage.Done }
        val me = runBlocking { koin.get<AccountService>().getProfile(koin.get<ApiClient>().fetchToken(false)) }

        compose.onNodeWithText("My").performClick()
        compose.awaitText(me.name)
        compose.onNodeWithText("ID: ${me.showId}").assertExists()

        compose.onNodeWithText("會員等級").performClick()
        compose.awaitText("免費會員")
        assertEquals(MemberLevelRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
    }

    @Test
    fun theHeadersSignInButtonOpensTheSignInForm() {
        server.makeEveryoneVip() // the header shows 注册/登入 to a VIP member (ProfileHeaderContent)
        offerTheServerAsHotline()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }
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
