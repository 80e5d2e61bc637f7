package app.settings

import android.content.Intent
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.StandIn
import testing.awaitText

/** The app centre (the bottom bar's Apps tab, route /app-center) in MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppCenterScreenTest : StandIn() {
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
    fun theAppCentreShowsTheServersAppsAndATapOpensTheAppsDownloadAndCountsTheTap() {
        offerTheServerAsHotline()
        val controller = startMainActivity().also { started = it }
        idleUntil(60_000) { controller.get().viewModel.launchStage.value == LaunchStage.Done }

        compose.onNodeWithText("Apps").performClick()
        compose.awaitText("Nova Reader")
        compose.onNodeWithText("Nova Games").assertExists()
        assertEquals("/app-center", koin.get<AppConfig>().navController().currentDestination?.route)

        val logged = server.requests.count { it == "POST /api/v1/event/oholo" }
        compose.onNodeWithText("Nova Reader").performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://apps.example/nova-reader.apk", opened.dataString)
        idleUntil { server.requests.count { it == "POST /api/v1/event/oholo" } > logged } // the tap's Oholo event
    }
}
