package testing

import android.app.Application
import org.junit.Rule
import app.launch.LaunchStage
import app.launch.LaunchDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.filter.ui.ScreenLambda
import androidx.activity.compose.setContent
import com.evtanex.nova.MainActivity
import com.evtanex.nova.MainActivityContent
import com.evtanex.nova.VideoActivity
import com.evtanex.nova.VideoActivityContent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.content.ComponentName
import androidx.activity.ComponentActivity
import android.os.Looper
import android.provider.Settings
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.model.Cloud
import app.model.DomainSource
import app.model.Hotline
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import app.settings2.dataStore
import effects.AppConfig
import effects.AppNavigator
import com.google.gson.Gson
import android.content.Context
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * A Robolectric test against the stand-in server: the server, the app's Koin graph and the clean-up after each test
 * (the settings cleared, Koin stopped, the server stopped). When [aimed], each test starts with the device's
 * Android ID set and the app's hotline on the stand-in server; otherwise the test does so itself.
 */
abstract class StandIn(private val aimed: Boolean = true) {
    protected val context: Application = ApplicationProvider.getApplicationContext()
    protected val server: StubServer = StubServer.start(0).also { StubServer.trustIt() }
    protected val koin: Koin = GlobalContext.get() // the graph that App.onCreate starts

    @Before
    fun aimAtTheStandIn() {
        if (!aimed) return
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
    }

    @After
    fun cleanUpTheStandIn() {
        clearTheSettings(context)
        stopKoin()
        server.stop()
    }

    /** The speed test's candidate, beside the embedded hotlines, whose example hosts don't resolve here. */
    protected fun offerTheServerAsHotline() {
        val hotline = Hotline(server.authority(), DomainSource.External, Cloud("local", 1, 10))
        editTheSettings(context) { it[SettingsRepository.externalHotlinesCloud] = Gson().toJson(listOf(hotline)) }
    }

    /** Ends [viewModel]'s work (its scope cancelled, the looper run until that is over): none of it reaches the next test. */
    protected fun stopTheWorkOf(viewModel: ViewModel?) {
        val job = viewModel?.viewModelScope?.coroutineContext?.job ?: return
        job.cancel()
        idleUntil { job.isCompleted }
    }

    /** Runs the main looper, where the view models' coroutines run, until [done] holds. */
    protected fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/**
 * Makes [change] to the settings while the main looper runs. A view model's edit runs its change on the main thread while
 * it holds the store; were the main thread blocked here, the two would wait for each other (at a test's start), or the
 * edit would wait for the next test's looper, which starts empty, and hold the store for every test after (at its end).
 * Waits at most a minute: on a slow machine the held edit may take that long.
 */
fun editTheSettings(context: Context, change: suspend (MutablePreferences) -> Unit) {
    val edit = CoroutineScope(Dispatchers.IO).async { context.dataStore.edit(change) }
    val end = System.currentTimeMillis() + 60_000
    while (!edit.isCompleted && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) // its clock too: a frame or a delay may come first
        Thread.sleep(10)
    }
}

/** The settings cleared, as [editTheSettings] makes a change. */
fun clearTheSettings(context: Context) = editTheSettings(context) { it.clear() }

/** [rule] with its activity, a plain ComponentActivity, known to the package manager before the rule starts it. */
fun withItsActivityKnown(rule: TestRule): TestRule = RuleChain.outerRule(object : TestWatcher() {
    override fun starting(description: Description) {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}).around(rule)

/** A controller over a graph of the empty destinations that [destinations] adds, from [start], held by the app's [navigator]. */
fun navigatorOver(navigator: AppConfig, context: Context, start: String, destinations: NavGraphBuilder.() -> Unit): NavHostController {
    val controller = NavHostController(context)
    controller.navigatorProvider.addNavigator(ComposeNavigator())
    controller.graph = controller.createGraph(startDestination = start, builder = destinations)
    (navigator as AppNavigator).controller = controller
    return controller
}

/** The view model of type [T] that the current destination's entry holds, the one its screen was given. */
inline fun <reified T : ViewModel> NavController.currentScreens(): T {
    val store = currentBackStackEntry!!.viewModelStore
    return store.keys().map { store[it] }.filterIsInstance<T>().single()
}

/** Runs the main looper a frame at a time (the screen's data draws on a frame) until [text] shows, a minute at most. */
fun ComposeTestRule.awaitText(text: String) = awaitThat("$text on the screen") { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Runs the main looper a frame at a time until [done] holds, a minute at most. */
fun ComposeTestRule.awaitThat(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!done()) {
        assertTrue("no $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(20)
    }
}

/** Like [awaitText], until at least [count] nodes match [matcher]. */
fun ComposeTestRule.awaitNodes(matcher: SemanticsMatcher, count: Int = 1) {
    val end = System.currentTimeMillis() + 60_000
    while (onAllNodes(matcher).fetchSemanticsNodes().size < count) {
        assertTrue("fewer than $count nodes ${matcher.description} on the screen", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(20)
    }
}

/**
 * A test of MainActivity (one a class: a second start in one class stalls): its content set again under the test's
 * Koin, since without a KoinContext koin-compose keeps the first Koin a JVM composed with (its default LocalKoinScope),
 * which an earlier test of the sandbox stopped; its work stopped and the activity destroyed after the test.
 */
abstract class MainActivityTest : StandIn() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var started: ActivityController<MainActivity>? = null

    @After
    fun endTheActivity() {
        val controller = started ?: return
        stopTheWorkOf(controller.get().viewModel)
        controller.pause().stop().destroy()
    }

    /** Home's section list scrolled until [node] is in it, the list found again at each try (replaced while the sections load). */
    protected fun scrollTheSectionsTo(node: SemanticsMatcher) = idleUntil {
        runCatching { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0].performScrollToNode(node) }.isSuccess
    }

    /** [startPastTheAnnouncements], then Home's [tab] tapped. */
    protected fun startMainActivityAtHomeTab(tab: String): MainActivity {
        return startPastTheAnnouncements().also { compose.onNodeWithText(tab).performClick() }
    }

    /**
     * MainActivity started as Android starts it, with the stand-in server as its line, once its launch is done; the
     * update reminder of the stand-in's optional update is put off (稍後再說) unless [putOffTheUpdate] is false.
     */
    protected fun startMainActivity(putOffTheUpdate: Boolean = true): ActivityController<MainActivity> {
        offerTheServerAsHotline()
        val controller = launchMainActivity()
        idleUntil(60_000) { controller.get().viewModel.launchStage.value == LaunchStage.Done }
        if (putOffTheUpdate && controller.get().viewModel.dialog.value == LaunchDialog.UpdateReminder) putOffTheUpdate()
        return controller
    }

    /** MainActivity started as Android starts it, its launch under way. */
    protected fun launchMainActivity(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }
        controller.get().setContent { KoinContext(koin) { controller.get().MainActivityContent() } }
        return controller
    }

    /** The update reminder's 稍後再說: the main screen follows. */
    protected fun putOffTheUpdate() {
        compose.awaitText("稍後再說")
        compose.onNodeWithText("稍後再說").performClick()
        compose.waitForIdle()
    }

    /** [startMainActivity], then the stand-in's announcements dismissed, one popup each. */
    protected fun startPastTheAnnouncements(): MainActivity {
        startMainActivity()
        for (dismiss in listOf("OK", "Close", "我知道了")) {
            compose.awaitText(dismiss)
            compose.onNodeWithText(dismiss).performClick()
        }
        return started!!.get()
    }

    /** Whether the main screen, drawn into a bitmap (with GraphicsMode NATIVE), holds a pixel of [color]. */
    protected fun theScreenShows(color: Int): Boolean {
        val view = started!!.get().window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(screen)) }
        return IntArray(screen.width * screen.height).also { screen.getPixels(it, 0, screen.width, 0, 0, screen.width, screen.height) }
            .contains(color)
    }

    /**
     * The player that a video tapped on the main screen started, opened with its content under the test's Koin before it
     * first composes; [use]d, then closed once its source is set (a view model cleared while it still fetches the token
     * would crash the app).
     */
    protected fun inThePlayerItStarted(use: (VideoActivity) -> Unit) {
        val player = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(started!!.get()).nextStartedActivity).create()
        try {
            player.get().setContent { KoinContext(koin) { player.get().VideoActivityContent() } }
            player.start().resume().visible()
            use(player.get())
        } finally {
            idleUntil { player.get().viewModel.player.currentMediaItem != null }
            player.pause().stop().destroy()
        }
    }

    /** From the main screen's search bar: [keyword] searched under its [tab] tab, then the [result] tapped. */
    protected fun openFromTheSearch(tab: String, keyword: String, result: SemanticsMatcher) {
        compose.onNodeWithTag("search_entrance").performClick()
        compose.awaitText(tab)
        compose.onNodeWithText(tab).performClick()
        compose.onNode(hasSetTextAction()).performTextInput(keyword)
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.awaitNodes(result)
        compose.onNode(result).performClick()
    }
}

/**
 * A test of pages of the app's navigation graph (ScreenLambda kind 3) in a plain activity, the graph's controller held
 * by the app's navigator; at the end the view models of the page then shown stop their work.
 */
abstract class GraphTest : StandIn() {
    protected val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    protected var controller: NavHostController? = null

    @After
    fun stopThePage() {
        val store = controller?.currentBackStackEntry?.viewModelStore ?: return
        store.keys().forEach { stopTheWorkOf(store[it]) }
    }

    /** The graph from a plain page, as the main screen hosts it. */
    protected fun showTheGraph() = compose.setContent {
        KoinContext(koin) {
            val context = LocalContext.current
            val nav = rememberNavController().also { controller = it }
            (koin.get<AppConfig>() as AppNavigator).controller = nav
            NavHost(nav, startDestination = "/test-flying-heart") {
                ScreenLambda(ArrayList<Any>(), PaddingValues(), context, ArrayList<Any>())(this)
            }
        }
    }
}
