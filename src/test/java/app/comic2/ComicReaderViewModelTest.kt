/*
 * Drives ComicReaderViewModel for comic c2. open() awaits the CDN route check, builds the view
 * model from Koin with the comic and chapter ids, and reads initFlow. The tests then wait with
 * idleUntil on the image flow, on the navigation pair of previous and next chapters, and on the
 * repository's comic state, where a recorded view shows up as lastReadChapterId.
 */
package app.comic2

import app.announcement2.CdnRouteChecker
import app.comic.ComicRepository
import app.comic.model.BottomSheetRequest
import app.comic.model.ChapterPageRef
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import state.ErrorState
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class ComicReaderViewModelTest : StandIn() {
    /**
     * Lazy, so the repository is taken from koin only when a test first uses it.
     */
    private val comics by lazy { koin.get<ComicRepository>() }

    private fun open(chapterId: String): ComicReaderViewModel {
        // Awaited with runBlocking, so the route check has finished before the reader is built.
        runBlocking { koin.get<CdnRouteChecker>().checkCdnRoutes() } // the comic CDN is the stand-in server
        val reader = koin.get<ComicReaderViewModel> { parametersOf("c2", chapterId) }
        // The value is read only for its effect; the result is discarded.
        reader.initFlow.value
        return reader
    }

    @Test
    fun theReaderShowsAChapterGoesOnToTheNextAndKeepsThePosition() {
        val reader = open("c2-1")
        val images = reader.getImageFlow()
        idleUntil { comics.getComicState("c2").value?.lastReadChapterId == "c2-1" } // the view is recorded
        assertTrue(images.value is LoadSuccess<*>)
        assertEquals(listOf("c2-1", "c2-1"), reader.chapterList.value.images.map { it!!.chapterId })

        @Suppress("UNCHECKED_CAST")
        val around = reader.navigationFlow.value as StateFlow<Pair<BottomSheetRequest?, BottomSheetRequest?>>
        idleUntil { around.value.second != null }
        assertEquals(null to "c2-2", around.value.first?.id to around.value.second?.id)

        // Saves picture index 1 and 40 for c2-1 with a no-op callback. progressFlow then holds the
        // same values as a ChapterPageRef, index first.
        runBlocking { reader.saveReadPosition("c2", "c2-1", 1, 40) { _, _ -> } }
        assertEquals(ChapterPageRef(1, "c2", "c2-1", 40), (reader.progressFlow.value as StateFlow<*>).value)

        // Switching to the next chapter shifts the pair along: c2-1 becomes previous and c2-3
        // next, and c2-2 is recorded as read.
        runBlocking { reader.switchChapter(around.value.second!!.id) }
        idleUntil { around.value.first?.id == "c2-1" && images.value is LoadSuccess<*> }
        assertEquals("c2-3", around.value.second?.id)
        assertEquals("c2-2", comics.getComicState("c2").value!!.lastReadChapterId)
    }

    @Test
    fun aChapterWithoutAKeyStaysLocked() {
        val reader = open("c2-3")
        val images = reader.getImageFlow()
        idleUntil { images.value is ErrorState }
        assertTrue(reader.chapterList.value.images.isEmpty())
        // Refreshes c2's state through the repository before checking that no chapter was recorded
        // as read.
        runBlocking { comics.updateComicStates("c2") }
        assertEquals(null, comics.getComicState("c2").value!!.lastReadChapterId) // no view is recorded
    }
}
