/*
 * Checks where NavigationHelper.handleInternalLink sends a banner. An internal nav banner goes to
 * the screen named by its SettingsCache category. An internal game banner goes to GamePlayRoute,
 * or to /game when the last argument is false. An external banner starts an activity for its link.
 * The navigator is the Koin AppConfig that navigatorOver binds to a NavHost holding only the
 * destinations these banners can reach. tearDown clears the cache, the stored settings and Koin so
 * each test starts anew.
 */
package navigation2

import android.app.Activity
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.ads.AdConfig
import app.banner.BannerData
import app.banner.SourceType
import app.banner.TargetType
import app.settings2.NavCategory
import app.settings2.SettingsCache
import app.settings2.dataStore
import effects.AppConfig
import game.navigation.GamePlayRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.seconds
import testing.clearTheSettings
import testing.navigatorOver

@RunWith(RobolectricTestRunner::class)
class NavigationHelperTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @After
    fun tearDown() {
        // The test writes cache entries directly, so they are removed here as well as the
        // persisted settings.
        SettingsCache.entries.clear()
        clearTheSettings(context)
        // Without stopKoin the next application start would find a Koin graph already running.
        stopKoin()
    }

    /**
     * Builds a BannerData in which only the source type, target type, target id, link and game id
     * vary; "PG" and the game id reappear in the expected GamePlayRoute.
     */
    private fun banner(sourceType: SourceType, targetType: TargetType, target: String, link: String = "", gameId: Int? = null) =
        BannerData(
            "b1", "oholo", AdConfig.Channel, "banner", false, emptyList(), flowOf(""), MutableStateFlow(null),
            link, sourceType, targetType, target, "PG", gameId, 5.seconds, "site", null, null, null,
        )

    /**
     * Returns the Koin navigator paired with the controller that navigatorOver binds to it,
     * starting at /home; the destinations draw nothing because only routes are checked.
     */
    private fun navigator(): Pair<AppConfig, NavHostController> {
        val navigator = koin.get<AppConfig>()
        return navigator to navigatorOver(navigator, context, "/home") {
            composable("/home") {}
            composable("/cms/{path}") {}
            composable("/game") {}
            composable("/app-center") {}
            composable("/account") {}
            composable<GamePlayRoute> {}
        }
    }

    @Test
    fun aBannerOpensItsCmsChannelItsGameOrItsOutsideLink() {
        val (navigator, controller) = navigator()
        // hot is a CMS category and apps a download one, so the same Nav banner lands on
        // /cms/{path} or /app-center depending on the entry.
        SettingsCache.entries["hot"] = NavCategory.CMS
        SettingsCache.entries["apps"] = NavCategory.DOWNLOAD

        NavigationHelper.handleInternalLink(banner(SourceType.Internal, TargetType.Nav, "hot"), navigator, context, true)
        assertEquals("/cms/{path}", controller.currentDestination?.route)
        // The banner's target id becomes the CMS route's path argument.
        assertEquals("hot", controller.currentBackStackEntry?.arguments?.getString("path"))
        NavigationHelper.handleInternalLink(banner(SourceType.Internal, TargetType.Nav, "apps"), navigator, context, true)
        assertEquals("/app-center", controller.currentDestination?.route)
        // an id that is no nav entry goes nowhere
        NavigationHelper.handleInternalLink(banner(SourceType.Internal, TargetType.Nav, "unknown"), navigator, context, true)
        assertEquals("/app-center", controller.currentDestination?.route)

        // games switched off: the game home instead of the game
        NavigationHelper.handleInternalLink(banner(SourceType.Internal, TargetType.Game, "slot-7", gameId = 12), navigator, context, false)
        assertEquals("/game", controller.currentDestination?.route)
        NavigationHelper.handleInternalLink(banner(SourceType.Internal, TargetType.Game, "slot-7", gameId = 12), navigator, context, true)
        // The route takes the target as its first value, then the banner's "PG" and game id 12;
        // the trailing 2 appears nowhere in the banner.
        assertEquals(GamePlayRoute("slot-7", "PG", 12, 2), controller.currentBackStackEntry?.toRoute<GamePlayRoute>())
        // the game screen sits on the screen it was opened from
        assertEquals("/game", controller.previousBackStackEntry?.destination?.route)

        // an outside link opens in the browser from the screen's activity
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // With the activity as context, the intent it starts can be read back through its shadow;
        // the external source decides the outcome despite the Nav target type.
        NavigationHelper.handleInternalLink(banner(SourceType.External, TargetType.Nav, "", link = "https://example.org/x"), navigator, activity, true)
        // nextStartedActivity is the intent the helper started; its data must equal the banner's
        // link parsed as a Uri.
        assertEquals(Uri.parse("https://example.org/x"), shadowOf(activity).nextStartedActivity.data)
    }
}
