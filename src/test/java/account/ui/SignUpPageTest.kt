package account.ui

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import app.auth.SignUpViewModel
import app.loading.LoadingStateFactory
import com.evtanex.nova.MainActivity
import effects.AppConfig
import home.HomeRoute
import routes.SignUpRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.MainActivityTest
import testing.awaitText
import testing.currentScreens

/** The sign-in form's 去註冊 opens the sign-up form (SignUpScreen), whose 去登入 turns back to the sign-in form; it registers the account on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignUpPageTest : MainActivityTest() {
    private fun openTheForm() {
        server.makeEveryoneVip() // the header shows 注册/登入 to a VIP member (ProfileHeaderContent)
        startMainActivity()
        compose.onNodeWithText("My").performClick()
        compose.awaitText("注册/登入")
        compose.onNodeWithText("注册/登入").performClick()
        compose.awaitText("去註冊")
        compose.onNodeWithText("去註冊").performClick()
        compose.awaitText("立即註冊")
    }

    @Test
    fun signUpRegistersTheAccountAndGoesHome() {
        openTheForm()

        compose.onNodeWithText("立即註冊").performClick()
        compose.awaitText("請輸入帳號") // an empty account stops the form
        compose.onNodeWithText("去登入").performSemanticsAction(SemanticsActions.OnClick) // the SignIn page: the sign-in form in its place (under the bottom bar here, so no touch)
        compose.awaitText("立即登入")
        compose.onNodeWithText("去註冊").performClick()
        compose.awaitText("立即註冊")

        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("newbie01")
        fields[1].performTextInput("secret123")
        fields[2].performTextInput("secret123")
        compose.onNodeWithText("立即註冊").performClick()
        idleUntil(60_000) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null } // the screen sees it on a frame
        assertEquals("註冊成功", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests.any { it.endsWith("member/register") })
        assertEquals(HomeRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
        assertTrue(koin.get<AppConfig>().navController().currentBackStack.value.none { it.destination.route == SignUpRoute::class.qualifiedName })
    }

    @Test
    fun theSpinnerOfTheFormsJobShowsOverTheForm() {
        openTheForm()
        // the loading state that the form's job sets while the server answers
        koin.get<AppConfig>().navController().currentScreens<SignUpViewModel>().setLoadingState(LoadingStateFactory.create())
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertIsDisplayed()
    }
}
