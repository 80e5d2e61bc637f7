package uploader

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.discover.navigation.NavGraphActions
import app.filter.ui.ScreenLambda
import app.model.TextValue
import effects.AppConfig
import effects.AppNavigator
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.withItsActivityKnown

/** The uploader's page, opened through the app's graph the way the short-video player's uploader tap opens it. */
@RunWith(RobolectricTestRunner::class)
class UploaderPageTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    private var controller: NavHostController? = null

    @After
    fun stopThePage() {
        val store = controller?.currentBackStackEntry?.viewModelStore ?: return
        store.keys().forEach { stopTheWorkOf(store[it]) }
    }

    /** The grid's header item (ComposeLambdaHolder2's content) draws the uploader's name above the videos. */
    @Test
    fun theUploadersPageShowsTheUploaderInItsHeader() {
        compose.mainClock.autoAdvance = false
        compose.setContent {
            KoinContext(koin) {
                val context = LocalContext.current
                val nav = rememberNavController().also { controller = it }
                (koin.get<AppConfig>() as AppNavigator).controller = nav
                NavHost(nav, startDestination = "/test-flying-heart") {
                    ScreenLambda(ArrayList<Any>(), PaddingValues(), context, ArrayList<Any>())(this)
                }
            }
        }
        compose.runOnUiThread { NavGraphActions(koin.get<AppConfig>(), 22)(TextValue("u2")) }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodesWithText("Tea House").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
