/*
 * Composes ReadNovelScreen for novel n1 under a ViewModelStoreOwner held by the test. It moves the
 * compose clock one frame at a time and checks the reader's bars, settings, chapter sheet,
 * progress slider and chapter turns. open checks the CDN routes and sets the content. It records
 * the NovelViewModel2 taken from the same store and waits until its pages are laid out. Every
 * reader recorded in readers is stopped after each test. The last test composes the graph's reader
 * destination in a NavHost instead, so chapter turns go through navigation and readers are found
 * in back stack entries' stores.
 */
package novel.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.actions.ChapterInfo2
import app.announcement2.CdnRouteChecker
import app.discover.navigation.NavGraphActions
import effects.AppConfig
import effects.AppNavigator
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import novel.navigation.NavigationLambdas
import novel.navigation.NovelReadRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.StandIn
import testing.withItsActivityKnown
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * The reader's bars, which a tap on the page shows and hides, their settings, chapter sheet (目录) and progress panel
 * (进度), and the turns to the next chapter and back to the previous chapter's end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages are laid out by measuring the text
class NovelReaderBarsTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Makes the compose rule's activity known to the package manager before the rule launches it.
     */
    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    /**
     * One store for the whole test, so the koinViewModel call placed after the screen resolves
     * within the same owner the screen sees.
     */
    private val store = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
    /**
     * koinViewModel runs on every recomposition, so the list can hold the same reader more than
     * once.
     */
    private val readers = mutableListOf<NovelViewModel2?>()

    /**
     * Stops every recorded reader, including those taken from back stack entries, so none keeps
     * working into the next test.
     */
    @After
    fun closeTheReaders() = readers.forEach { stopTheWorkOf(it) }

    private fun checkTheCdn() { // the novel CDN is the stand-in server
        val done = AtomicReference<Result<Unit>?>(null)
        // The check runs with runBlocking on its own thread while idleUntil keeps the main looper
        // turning; runCatching stores any failure in the Result instead of throwing it.
        thread { done.set(runCatching { runBlocking { koin.get<CdnRouteChecker>().checkCdnRoutes() } }) }
        idleUntil { done.get() != null }
    }

    /** Opens the reader at [chapterId] of the novel n1 until its pages are laid out (unless not [laidOut]). */
    private fun open(chapterId: String = "n1c1", laidOut: Boolean = true, onChapterChange: (String, ChapterInfo2) -> Unit = { _, _ -> }): NovelViewModel2 {
        checkTheCdn()
        compose.mainClock.autoAdvance = false // the reader's clock moves a frame at a time: it needn't go idle
        compose.setContent {
            KoinContext(koin) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides store) {
                    ReadNovelScreen("n1", chapterId, recoverLastReadPosition = false, returnPrevScrollToEnd = false, onNavigate = {}, onLicenseClick = onChapterChange)
                    // Inserted at index 0, so first() is always the reader from the latest
                    // composition.
                    readers.add(0, koinViewModel<NovelViewModel2>())
                }
            }
        }
        // With laidOut false, any recorded reader is enough, for chapters whose pages never become
        // ready.
        untilFramed { readers.firstOrNull()?.isPageReady?.value == true || !laidOut && readers.isNotEmpty() }
        return readers.first()!!
    }

    /**
     * Each poll advances the paused clock by one frame before checking, since nothing moves it on
     * its own while autoAdvance is off.
     */
    private fun untilFramed(done: () -> Boolean) = idleUntil { compose.mainClock.advanceTimeByFrame(); done() }

    /**
     * True only if the first node with the text is displayed; a missing or hidden node makes the
     * assertion throw, which yields false.
     */
    private fun shown(text: String, substring: Boolean = false) =
        runCatching { compose.onAllNodesWithText(text, substring)[0].assertIsDisplayed() }.isSuccess

    /** The reader that the graph's destination made in [entry]'s store. */
    private fun readersOf(entry: ViewModelStoreOwner) =
        entry.viewModelStore.keys().mapNotNull { entry.viewModelStore[it] as? NovelViewModel2 }

    @Test
    fun aTapOnThePageShowsTheBarWhoseSettingsSetTheFontSize() {
        val reader = open()
        // The first page's text is the tap target, a node that stays put while the bars toggle.
        val page = reader.pages.value.first()
        untilFramed { shown("设置") } // the bars show as the reader opens
        compose.onNodeWithText(page).performClick()
        untilFramed { !shown("设置") }
        compose.onNodeWithText(page).performClick()
        untilFramed { shown("设置") }
        compose.onNodeWithText("设置").performClick()
        untilFramed { shown("字號") }
        compose.onNodeWithContentDescription("增加").performClick()
        // Here readerState holds a StateFlow whose value is the font size; one tap on 增加 must
        // bring it to 21.
        val fontSize = reader.readerState.value as StateFlow<*>
        untilFramed { fontSize.value == 21 }
    }

    @Test
    fun turningPastTheLastPageOpensTheNextChapterOfTheSameNovel() {
        var turnedTo: Pair<String, String>? = null
        val reader = open { novelId, chapter -> turnedTo = novelId to chapter.id }
        // One swipe per page, so the last swipe goes past the final page; the second of clock
        // after each swipe lets the turn finish.
        repeat(reader.pages.value.size) { // the page after the chapter's last is the next chapter's
            compose.onRoot().performTouchInput { swipeLeft() }
            compose.mainClock.advanceTimeBy(1_000)
        }
        untilFramed { turnedTo != null }
        // The callback passed as onLicenseClick reports the novel id and the chapter turned to.
        assertEquals("n1" to "n1c2", turnedTo)
    }

    @Test
    fun theMenuShowsTheNovelsChaptersAndATapOpensOne() {
        var opened: Pair<String, String>? = null
        open("n1c1") { novelId, chapter -> opened = novelId to chapter.id }
        // Before the sheet opens, the next chapter's title isn't shown and nothing has been
        // opened.
        assertTrue(!shown("The Second Crossing"))
        assertEquals(null, opened)
        compose.onNodeWithText("目录").performClick()
        untilFramed { shown("The Second Crossing") }
        compose.onNodeWithText("The Second Crossing").performClick()
        untilFramed { opened != null }
        assertEquals("n1" to "n1c2", opened)
    }

    @Test
    fun theProgressSliderTurnsToThePageItShows() {
        val reader = open("n1c2") // after a previous chapter, whose slot is the page view's first page
        compose.onNodeWithText("进度").performClick()
        untilFramed { shown("下一頁") }
        // Sets the slider to 3 through its SetProgress semantics action instead of dragging it.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        untilFramed { reader.pageIndex.value == 2 } // page 3 of the slider is the chapter's third page
        untilFramed { shown(reader.pages.value[2]) }
    }

    @Test
    fun theProgressPanelOpensOverAChapterWithNoPages() {
        val reader = open("n1c404", laidOut = false) // a chapter that the server doesn't hold
        untilFramed { shown("进度") }
        compose.onNodeWithText("进度").performClick()
        untilFramed { shown("下一頁") }
        // The panel opened even though this chapter laid out no pages.
        assertTrue(reader.pages.value.isEmpty())
    }

    @Test
    fun turningBackPastTheFirstPageOpensThePreviousChapterAtItsEnd() {
        val navigator = koin.get<AppConfig>()
        val route = "/novel/read?novel-id={novel-id}&chapter_id={chapter_id}&recover_last_read_position={recover_last_read_position}&return_previous_scroll_to_end={return_previous_scroll_to_end}"
        lateinit var controller: NavHostController
        checkTheCdn()
        compose.mainClock.autoAdvance = false
        compose.setContent {
            KoinContext(koin) {
                // The cast binds this controller into the AppNavigator, so NavGraphActions
                // navigates this NavHost.
                controller = rememberNavController().also { (navigator as AppNavigator).controller = it }
                NavHost(controller, "/home") {
                    composable("/home") {}
                    composable(route, NovelReadRoute.navArguments) { NavigationLambdas.novelRead(this, it) } // the graph's reader
                }
            }
        }
        // The NavHost must have its start entry before anything navigates.
        untilFramed { controller.currentBackStackEntry != null }
        // Navigates to chapter n1c2 of n1 through NavGraphActions, putting the reader route on the
        // back stack.
        NavGraphActions(navigator, 3)(NovelReadRoute("n1", "n1c2"))
        untilFramed { shown("At dawn", substring = true) } // the second chapter's first page
        // This reader lives in the entry's own store, not in store, so it is taken from there and
        // kept for closing.
        readers += readersOf(controller.currentBackStackEntry!!)
        compose.onRoot().performTouchInput { swipeRight() }
        // A swipe right on the first page navigates to the previous chapter as a new back stack
        // entry.
        untilFramed { controller.currentBackStackEntry?.arguments?.getString("chapter_id") == "n1c1" }
        assertTrue(controller.currentBackStackEntry!!.arguments!!.getBoolean("return_previous_scroll_to_end"))
        val entry = controller.currentBackStackEntry!!
        // The new entry's reader exists only once its destination composes, so the wait polls that
        // entry's store until a reader's pages are ready.
        untilFramed { readersOf(entry).firstOrNull()?.isPageReady?.value == true }
        val previous = readersOf(entry).first().also { readers += it }
        val pages = previous.pages.value
        assertEquals("the one-line chapter takes ${pages.size} pages", 1, pages.size)
        // For the one-page chapter this is index 0, where the last page is also the first.
        assertEquals(pages.size - 1, previous.pageIndex.value) // at its last page
        untilFramed { shown(pages.last()) }
    }
}
