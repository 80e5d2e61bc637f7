package novel.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.actions.ChapterInfo2
import app.announcement2.CdnRouteChecker
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The reader's bars, which a tap on the page shows and hides, their settings, and the turn to the next chapter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages are laid out by measuring the text
class NovelReaderBarsTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    private val store = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
    private var reader: NovelViewModel2? = null

    @After
    fun closeTheReader() = stopTheWorkOf(reader)

    /** Opens the reader at the novel's first chapter (the route as the novel's detail gives it) until its pages are laid out. */
    private fun open(onChapterChange: (String, ChapterInfo2) -> Unit = { _, _ -> }): NovelViewModel2 {
        val done = AtomicReference<Result<Unit>?>(null) // the novel CDN is the stand-in server
        thread { done.set(runCatching { runBlocking { koin.get<CdnRouteChecker>().checkCdnRoutes() } }) }
        idleUntil { done.get() != null }
        compose.mainClock.autoAdvance = false // the reader's clock moves a frame at a time: it needn't go idle
        compose.setContent {
            KoinContext(koin) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides store) {
                    ReadNovelScreen("n1", "n1c1", recoverLastReadPosition = false, returnPrevScrollToEnd = false, onNavigate = {}, onLicenseClick = onChapterChange)
                    reader = koinViewModel<NovelViewModel2>()
                }
            }
        }
        untilFramed { reader?.isPageReady?.value == true }
        return reader!!
    }

    private fun untilFramed(done: () -> Boolean) = idleUntil { compose.mainClock.advanceTimeByFrame(); done() }

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertIsDisplayed() }.isSuccess

    @Test
    fun aTapOnThePageShowsTheBarWhoseSettingsSetTheFontSize() {
        val page = open().pages.value.first()
        untilFramed { shown("设置") } // the bars show as the reader opens
        compose.onNodeWithText(page).performClick()
        untilFramed { !shown("设置") }
        compose.onNodeWithText(page).performClick()
        untilFramed { shown("设置") }
        compose.onNodeWithText("设置").performClick()
        untilFramed { shown("字號") }
        compose.onNodeWithContentDescription("增加").performClick()
        val fontSize = reader!!.readerState.value as StateFlow<*>
        untilFramed { fontSize.value == 21 }
    }

    @Test
    fun turningPastTheLastPageOpensTheNextChapterOfTheSameNovel() {
        var turnedTo: Pair<String, String>? = null
        open { novelId, chapter -> turnedTo = novelId to chapter.id }
        repeat(reader!!.pages.value.size) { // the page after the chapter's last is the next chapter's
            compose.onRoot().performTouchInput { swipeLeft() }
            compose.mainClock.advanceTimeBy(1_000)
        }
        untilFramed { turnedTo != null }
        assertEquals("n1" to "n1c2", turnedTo)
    }
}
