package account.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.launch.LaunchStage
import app.remote.AccountService
import com.evtanex.nova.MainActivity
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.StandIn
import testing.awaitText

/** The member centre (the My page's 設置, MemberCenterRoute) in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MemberCentrePageTest : StandIn() {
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
    fun theSettingsShowTheMembersReferralCodeAndItsTapCopiesIt() {
        offerTheServerAsHotline()
        val controller = startMainActivity().also { started = it }
        idleUntil(60_000) { controller.get().viewModel.launchStage.value == LaunchStage.Done }
        val me = runBlocking { koin.get<AccountService>().getProfile(koin.get<ApiClient>().fetchToken(false)) }

        compose.onNodeWithText("My").performClick()
        compose.awaitText("設置")
        compose.onNodeWithText("設置").performClick()
        compose.awaitText("推荐码")
        compose.onNodeWithText("清除缓存").assertExists()

        compose.onNodeWithText("推荐码").performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.promoteCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
