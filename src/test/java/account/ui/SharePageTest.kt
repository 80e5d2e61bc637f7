package account.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.channel.ChannelViewModel
import app.channel.ViewModelLaunchLambda
import app.event.DismissEvent
import app.filter.ui.ScreenLambda
import effects.AppConfig
import effects.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.withItsActivityKnown

/** The CMS screen's share preview opens the share page (the graph's DismissEvent): the landing link as the card shows it. */
@RunWith(RobolectricTestRunner::class)
class SharePageTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    @Test
    fun theSharePreviewOpensTheSharePageWithTheLandingLink() {
        val navigator = koin.get<AppConfig>()
        compose.setContent {
            KoinContext(koin) {
                val context = LocalContext.current
                val nav = rememberNavController()
                (navigator as AppNavigator).controller = nav
                NavHost(nav, startDestination = "/test-flying-heart") {
                    ScreenLambda(ArrayList<Any>(), PaddingValues(), context, ArrayList<Any>())(this)
                }
            }
        }
        val channel = koin.get<ChannelViewModel>()
        compose.runOnUiThread { ViewModelLaunchLambda(channel, navigator)() }

        val link = "https://${server.authority()}/landing"
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(link, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(DismissEvent.serializer().descriptor.serialName, navigator.navController().currentDestination?.route)
        stopTheWorkOf(channel)
    }
}
