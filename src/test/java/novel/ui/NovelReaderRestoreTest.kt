package novel.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.announcement2.CdnRouteChecker
import app.novel.NovelRepository
import kotlinx.coroutines.runBlocking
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
 * Where the reader starts: reopened with "continue reading" on the saved chapter at the page that holds the saved
 * position; sent back to a chapter (returnPrevScrollToEnd) on its last page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages are laid out by measuring the text
class NovelReaderRestoreTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    /** Each opening of the reader has a store of its own, as a new back-stack entry has. */
    private val stores = List(2) { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
    private val readers = arrayOfNulls<NovelViewModel2>(2)

    /** Runs [block] off the main thread while the main looper, where the view models' coroutines run, goes on. */
    private fun offMain(block: suspend () -> Unit) {
        val done = AtomicReference<Result<Unit>?>(null)
        thread { done.set(runCatching { runBlocking { block() } }) }
        idleUntil { done.get() != null }
        done.get()!!.getOrThrow()
    }

    /** Moves the screen a frame at a time, the main looper run between frames, until [done] holds. */
    private fun untilFramed(done: () -> Boolean) = idleUntil { compose.mainClock.advanceTimeByFrame(); done() }

    @After
    fun closeTheReaders() = readers.forEach { stopTheWorkOf(it) }

    @Test
    fun continueReadingReopensTheSavedChapterAtTheSavedPage() {
        offMain { koin.get<CdnRouteChecker>().checkCdnRoutes() } // the novel CDN is the stand-in server
        val opening = mutableIntStateOf(0)
        compose.mainClock.autoAdvance = false // the reader's clock moves a frame at a time: it needn't go idle
        compose.setContent {
            KoinContext(koin) {
                val n = opening.intValue
                key(n) {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides stores[n]) {
                        ReadNovelScreen("n1", "", recoverLastReadPosition = n == 1, returnPrevScrollToEnd = false, onNavigate = {}, onLicenseClick = { _, _ -> })
                        readers[n] = koinViewModel<NovelViewModel2>()
                    }
                }
            }
        }
        // The first opening: on to the second chapter, read to its third page, the position saved.
        untilFramed { readers[0]?.pages?.value?.isNotEmpty() == true }
        val first = readers[0]!!
        offMain { first.switchChapter("n1c2") }
        untilFramed { first.pages.value.firstOrNull()?.startsWith("At dawn") == true }
        val pages = first.pages.value
        assertTrue("the chapter takes ${pages.size} pages", pages.size >= 3)
        untilFramed { first.pageIndex.value == 0 }
        repeat(2) { turned -> // two pages on: the reader saves the page it turns to
            compose.onRoot().performTouchInput { swipeLeft() }
            untilFramed { first.pageIndex.value == turned + 1 }
        }
        untilFramed { koin.get<NovelRepository>().getSavedPosition("n1").value?.charPosition == pages[0].length + pages[1].length }
        stopTheWorkOf(first)

        // Continue reading: the second chapter again, at its third page.
        opening.intValue = 1
        untilFramed { readers[1]?.pageIndex?.value == 2 }
        val second = readers[1]!!
        assertEquals("n1c2", second.currentChapter.value?.id)
        assertEquals(pages, second.pages.value)
        untilFramed { runCatching { compose.onNodeWithText(pages[2]).assertIsDisplayed() }.isSuccess } // the page view turned there
    }

    @Test
    fun goingBackToAChapterOpensItAtItsLastPage() {
        offMain { koin.get<CdnRouteChecker>().checkCdnRoutes() }
        offMain { koin.get<NovelRepository>().incrementProgress("n1", "n1c2") } // n1c2 is the last chapter read
        compose.mainClock.autoAdvance = false
        compose.setContent {
            KoinContext(koin) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides stores[0]) {
                    ReadNovelScreen("n1", "", recoverLastReadPosition = false, returnPrevScrollToEnd = true, onNavigate = {}, onLicenseClick = { _, _ -> })
                    readers[0] = koinViewModel<NovelViewModel2>()
                }
            }
        }
        untilFramed { readers[0]?.isPageReady?.value == true }
        val reader = readers[0]!!
        assertEquals("n1c2", reader.currentChapter.value?.id)
        val pages = reader.pages.value
        assertTrue("the chapter takes ${pages.size} pages", pages.size >= 3)
        assertEquals(pages.size - 1, reader.pageIndex.value)
        untilFramed { runCatching { compose.onNodeWithText(pages.last()).assertIsDisplayed() }.isSuccess }
    }
}
