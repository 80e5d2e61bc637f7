package app.comic2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import app.comic.ComicRepository
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.MainActivityTest
import testing.awaitNodes
import testing.awaitText
import testing.awaitThat
import testing.currentScreens
import java.io.File
import java.net.URI

/**
 * From the main screen to a comic chapter's pictures by taps, in MainActivity against the stand-in server: the search
 * bar, its comics, a comic's detail, its first chapter in the reader, the next one, then the bought-by-no-one third.
 * The bottom bar's chapter buttons take their clicks as the semantics action: the main screen's bottom bar lies over
 * them. Then the reading position kept.
 */
@RunWith(RobolectricTestRunner::class)
class ComicReaderByTapsTest : MainActivityTest() {
    private fun reader() = koin.get<AppConfig>().navController().currentScreens<ComicReaderViewModel>()

    /** The chapter's pictures the reader shows: decrypted and unpacked, each a PNG file. */
    private fun picturesOf(chapterId: String) = reader().chapterList.value.images
        .also { images -> assertTrue(images.isNotEmpty() && images.all { it!!.chapterId == chapterId }) }
        .map { File(URI(it!!.url)).readBytes().copyOfRange(1, 4).decodeToString() }

    /** The comic's detail found through the search, then its [chapter] in the reader. */
    private fun openTheChapter(chapter: String) {
        openFromTheSearch("漫画", "茶館", hasText("午後茶館"))
        compose.awaitText("第2話") // the detail's chapters
        compose.onAllNodesWithText(chapter)[0].performClick()
        compose.awaitText("下一章")
        compose.onNodeWithContentDescription("tip1").performClick() // the operation tip, shown once
    }

    @Test
    fun aComicFoundFromTheMainScreenShowsItsChaptersPicturesAndRefusesAnUnboughtOne() {
        startPastTheAnnouncements()
        openTheChapter("第1話")
        compose.awaitThat("pictures of c2-1") { reader().chapterList.value.images.any { it?.chapterId == "c2-1" } }
        assertEquals(listOf("PNG", "PNG"), picturesOf("c2-1"))

        compose.onNodeWithText("下一章").performSemanticsAction(SemanticsActions.OnClick)
        compose.awaitThat("pictures of c2-2") { reader().chapterList.value.images.any { it?.chapterId == "c2-2" } }
        assertEquals(listOf("PNG", "PNG"), picturesOf("c2-2"))
        compose.awaitText("第2話")

        compose.onNodeWithText("下一章").performSemanticsAction(SemanticsActions.OnClick) // c2-3 costs coins
        compose.awaitThat("a message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("retrofit2.HttpException: HTTP 403 Forbidden", ShadowToast.getTextOfLatestToast()) // the key refused
    }

    /** Where the reader's list stands (its semantics' scroll range). */
    private fun scrollRange() = compose.onNode(hasScrollToIndexAction()).fetchSemanticsNode().config[SemanticsProperties.VerticalScrollAxisRange]

    /**
     * The second chapter read down to its second picture, the reader left, and 继续阅读 on the detail opens that chapter
     * there again. Each picture, decoded, is taller than the screen.
     */
    @Test
    fun continueReadingOpensTheChapterAtThePictureLeft() {
        val main = startPastTheAnnouncements()
        openTheChapter("第2話")
        compose.awaitNodes(hasScrollToIndexAction())
        compose.awaitThat("the pictures drawn") { scrollRange().maxValue() > 0 }

        val saved = koin.get<ComicRepository>().getReadPosition("c2")
        repeat(2) { compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeUp() } }
        var last = -1f
        compose.awaitThat("the list at rest, its position saved") { scrollRange().value().let { now -> (saved.value != null && now == last).also { last = now } } }
        assertEquals(listOf("c2-2", 1), saved.value!!.let { listOf(it.chapterId, it.index) })
        val left = scrollRange().value()

        main.onBackPressedDispatcher.onBackPressed()
        compose.awaitText("继续阅读")
        compose.onNodeWithText("继续阅读").performClick()
        compose.awaitThat("the list back at the picture left") {
            compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().size == 1 && scrollRange().value() == left
        }
    }
}
