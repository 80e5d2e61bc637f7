package account.ui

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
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
        controller.pause().stop().destroy()
    }


    @Test
    fun theMyTabShowsTheMembersNameAndIdAndARowOpensItsScreen() {
        offerTheServerAsHotline()
        val controller = startMainActivity().also { started = it }
        idleUntil(60_000) { controller.get().viewModel.launchStage.value == LaunchStage.Done }
        val me = runBlocking { koin.get<AccountService>().getProfile(koin.get<ApiClient>().fetchToken(false)) }

        compose.onNodeWithText("My").performClick()
        compose.awaitText(me.name)
        compose.onNodeWithText("ID: ${me.showId}").assertExists()

        compose.onNodeWithText("會員等級").performClick()
        compose.awaitText("免費會員")
        assertEquals(MemberLevelRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
    }
}
