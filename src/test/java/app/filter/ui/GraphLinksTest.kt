/*
 * Builds a NavHostController over the main screen's graph with navigatorOver, starting at
 * /discover. It then invokes click handlers and navigation helpers directly, with the graph's
 * AppConfig as navigator, and checks the controller's current route and arguments. Each test
 * clears the settings and stops Koin afterwards.
 */
package app.filter.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.cms.ui.FilterClickAction
import app.discover.navigation.NavGraphActions
import app.model.TextValue
import app.model2.RootNode
import app.video.NavCallback
import effects.AppConfig
import novel.navigation.NovelNavRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.clearTheSettings
import testing.navigatorOver

/** Taps whose handlers open a destination of the main screen's graph (ScreenLambda kind 3, as MainScreenContent builds it). */
@RunWith(RobolectricTestRunner::class)
class GraphLinksTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val koin = GlobalContext.get() // the graph that App.onCreate starts
    private val nav = koin.get<AppConfig>()
    /**
     * ScreenLambda is invoked with the builder as its argument, empty lists and padding, so its
     * destinations become the controller's graph.
     */
    private val controller: NavHostController =
        navigatorOver(nav, context, "/discover") { ScreenLambda(arrayListOf<Any>(), PaddingValues(), context, arrayListOf<Any>())(this) }

    @After
    fun tearDown() {
        clearTheSettings(context)
        stopKoin()
    }

    /**
     * Null until the controller has a current destination.
     */
    private fun route() = controller.currentDestination?.route

    @Test
    fun theCmsHeadersFilterButtonOpensTheFilterScreen() {
        FilterClickAction(nav, koin.get<Analytics>())()
        // The filter screen's route is the serial name of RootNode's serializer, the name
        // Navigation uses for a serializable route.
        assertEquals(RootNode.INSTANCE.serializer().descriptor.serialName, route())
    }

    @Test
    fun theIconRowsActorListAndProducerListIconsOpenTheirLists() {
        NavCallback(nav, 7)() // HomeLazyContent's navigateActorList
        assertEquals("/actor-list", route())
        NavCallback(nav, 8)() // navigateProducerList
        assertEquals("/producer-list", route())
    }

    @Test
    fun theShortVideoPlayersUploaderTapOpensTheUploadersPage() {
        NavGraphActions(nav, 22)(TextValue("u7"))
        // The current route is reported as its pattern with the placeholder, so the value is read
        // from the back stack entry's arguments.
        assertEquals("/uploader?uploader-id={uploader-id}", route())
        assertEquals("u7", controller.currentBackStackEntry?.arguments?.getString("uploader-id"))
    }

    @Test
    fun theNovelDetailsReadButtonOpensTheReaderAtItsChapter() {
        NovelNavRoutes(nav).toNovelDetail("n3", "c9", needReplace = false, recoverHistory = false)
        // Only the path before the query part is compared; the two ids are read from the entry's
        // arguments.
        assertEquals("/novel/read", route()?.substringBefore('?'))
        assertEquals("n3", controller.currentBackStackEntry?.arguments?.getString("novel-id"))
        assertEquals("c9", controller.currentBackStackEntry?.arguments?.getString("chapter_id"))
    }
}
