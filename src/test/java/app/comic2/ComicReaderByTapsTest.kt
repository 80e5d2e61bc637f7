package app.comic2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import effects.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.MainActivityTest
import testing.awaitText
import testing.awaitThat
import java.io.File
import java.net.URI

/**
 * From the main screen to a comic chapter's pictures by taps, in MainActivity against the stand-in server: the search
 * bar, its comics, a comic's detail, its first chapter in the reader, the next one, then the bought-by-no-one third.
 * The bottom bar's chapter buttons take their clicks as the semantics action: the main screen's bottom bar lies over
 * them (issue 32, point 7, another's).
 */
@RunWith(RobolectricTestRunner::class)
class ComicReaderByTapsTest : MainActivityTest() {
    private fun reader() = koin.get<AppConfig>().navController().currentBackStackEntry!!.viewModelStore
        .let { store -> store.keys().map { store[it] }.filterIsInstance<ComicReaderViewModel>().single() }

    /** The chapter's pictures the reader shows: decrypted and unpacked, each a PNG file. */
    private fun picturesOf(chapterId: String) = reader().chapterList.value.images
        .also { images -> assertTrue(images.isNotEmpty() && images.all { it!!.chapterId == chapterId }) }
        .map { File(URI(it!!.url)).readBytes().copyOfRange(1, 4).decodeToString() }

    @Test
    fun aComicFoundFromTheMainScreenShowsItsChaptersPicturesAndRefusesAnUnboughtOne() {
        startPastTheAnnouncements()
        openFromTheSearch("漫画", "茶館", hasText("午後茶館"))

        compose.awaitText("第2話") // the detail's chapters
        compose.onAllNodesWithText("第1話")[0].performClick()
        compose.awaitText("下一章")
        compose.onNodeWithContentDescription("tip1").performClick() // the operation tip, shown once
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
}
