package app.settings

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
import testing.StandIn
import testing.awaitText

/** The app centre opened from the My page's 應用中心: its own route (app.account.Account), back to the My page. */
@RunWith(RobolectricTestRunner::class)
class AppCenterFromMyPageTest : StandIn() {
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
    fun theMyPagesAppCentreShowsTheAppsAndGoesBack() {
        offerTheServerAsHotline()
        val controller = startMainActivity().also { started = it }
        idleUntil(60_000) { controller.get().viewModel.launchStage.value == LaunchStage.Done }
        val navigator = koin.get<AppConfig>()

        compose.onNodeWithText("My").performClick()
        compose.awaitText("應用中心")
        compose.onNodeWithText("應用中心").performClick()
        compose.awaitText("Nova Reader")
        assertEquals("com.example.nova.feature.appcenter.ui.navigation.AppCenterRoutes.Account", navigator.navController().currentDestination?.route)

        compose.runOnIdle { navigator.navigateUp() }
        compose.awaitText("設置")
    }
}
