/*
 * Opens the app centre from the My page and checks its route and the way back. After the entry is
 * clicked and an app name appears, the nav controller's current route must be the app centre's
 * Account route. navigateUp then runs once Compose is idle, and the My page's settings text must
 * show again.
 */
package app.settings

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evtanex.nova.MainActivity
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** The app centre opened from the My page's 應用中心: its own route (app.account.Account), back to the My page. */
@RunWith(RobolectricTestRunner::class)
class AppCenterFromMyPageTest : MainActivityTest() {
    @Test
    fun theMyPagesAppCentreShowsTheAppsAndGoesBack() {
        startMainActivity()
        val navigator = koin.get<AppConfig>()

        compose.onNodeWithText("My").performClick()
        compose.awaitText("應用中心")
        compose.onNodeWithText("應用中心").performClick()
        compose.awaitText("Nova Reader")
        assertEquals("com.example.nova.feature.appcenter.ui.navigation.AppCenterRoutes.Account", navigator.navController().currentDestination?.route)

        // runOnIdle runs the navigation on the UI thread once Compose has settled.
        compose.runOnIdle { navigator.navigateUp() }
        compose.awaitText("設置")
    }
}
