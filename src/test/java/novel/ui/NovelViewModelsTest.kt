package novel.ui

import app.actions.ChapterInfo2
import app.actions.NovelInfo
import app.actions.NovelRequest
import app.actions.ReadingPosition
import app.announcement2.CdnRouteChecker
import app.comic2.SaveResultLogger
import app.novel.NovelRepository
import app.settings2.SaveBrightness
import app.settings2.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import state.ErrorState
import state.LoadSuccess
import testing.StandIn
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class NovelViewModelsTest : StandIn() {
    private val novels by lazy { koin.get<NovelRepository>() }

    /** Runs [block] off the main thread while the main looper, where the view models' coroutines run, goes on. */
    private fun <T> offMain(block: suspend () -> T): T {
        val result = AtomicReference<Result<T>?>(null)
        // Failures are caught into the Result instead of dying on the worker thread.
        thread { result.set(runCatching { runBlocking { block() } }) }
        // idleUntil keeps the main looper running meanwhile, so coroutines the block waits on can
        // progress.
        idleUntil { result.get() != null }
        // Rethrows the block's failure on the test thread, so an assertion inside the block fails
        // the test.
        return result.get()!!.getOrThrow()
    }

    private fun lastRead() = offMain { novels.fetchComics(NovelRequest(id = "n1")).items.single().lastReadChapterId }

    private fun awaitLastRead(chapterId: String) {
        // Polls every 50 ms for at most 30 seconds, and each lastRead() call itself runs the main
        // looper through offMain.
        val end = System.currentTimeMillis() + 30_000
        while (lastRead() != chapterId) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    private fun open(): NovelViewModel2 {
        offMain { koin.get<CdnRouteChecker>().checkCdnRoutes() } // the novel CDN is the stand-in server
        return koin.get<NovelViewModel2> { parametersOf("n1", "n1c1", false, false) } // the route: novel, chapter, recover, back to end
    }

    /**
     * contentState holds a StateFlow whose current value is the chapter's text state (LoadSuccess
     * or ErrorState in these tests); this unwraps both levels.
     */
    @Suppress("UNCHECKED_CAST")
    private fun NovelViewModel2.text() = (contentState.value as StateFlow<Any?>).value

    @Test
    fun theReaderOpensTheFirstChapterGoesOnToTheNextKeepsThePageAndTheFontSize() {
        val reader = open()
        idleUntil { reader.text() is LoadSuccess<*> }
        assertEquals("The river was black that night, and the ferryman counted the coins twice.", (reader.text() as LoadSuccess<*>).data)
        @Suppress("UNCHECKED_CAST")
        val chapters = (reader.chapterListState.value as StateFlow<List<ChapterInfo2>>).value
        assertEquals(listOf("n1c1", "n1c2", "n1c3"), chapters.map { it.id })
        awaitLastRead("n1c1") // the view is recorded

        // Waits for chapterExtras to publish a non-null value, which here is the chapter after
        // n1c1.
        val next = offMain { reader.chapterExtras.first { it != null } as ChapterInfo2 }
        assertEquals("n1c2", next.id)
        offMain { reader.switchChapter(next.id) }
        idleUntil { (reader.text() as? LoadSuccess<*>)?.data.toString().startsWith("At dawn") }
        assertEquals("n1c2", lastRead())

        // The pages are set by hand so the saved offset is known: the position of page index 2 is
        // the length of the pages before it, 8 + 8 = 16 characters.
        reader.pageTexts.value = listOf("At dawn ", "a woman ", "waited.")
        reader.setPageIndex(2)
        offMain { reader.saveReadingPosition(SaveResultLogger(1, false, context)) }
        assertEquals(ReadingPosition("n1", "n1c2", 16), (reader.chapterProgressState.value as StateFlow<*>).value)

        val fontSize = reader.readerState.value as StateFlow<*>
        offMain { IncreaseFontSizeAction(reader).run() }
        // The test waits for readerState to reach 21 rather than reading it once right after the
        // action.
        idleUntil { fontSize.value == 21 }
    }

    @Test
    fun theReaderTogglesTheFavouriteAsTheConfirmDialogAsks() {
        val reader = open()
        @Suppress("UNCHECKED_CAST")
        val novel = reader.novelState.value as StateFlow<NovelInfo?>
        idleUntil { novel.value != null }
        var reported: Boolean? = null
        // offMain returns only once the toggle has finished, so the callback has already reported
        // the new favourite state.
        offMain { ToggleFavoriteCoroutine(reader) { isFavorite, _ -> reported = isFavorite }() }
        assertEquals(true, reported)
        assertTrue(offMain { novels.fetchComics(NovelRequest(id = "n1")).items.single().isFavorite })
        offMain { ToggleFavoriteCoroutine(reader) { isFavorite, _ -> reported = isFavorite }() }
        assertEquals(false, reported)
        assertFalse(novel.value!!.isFavorite)
    }

    /** A route to another chapter (a chapter tapped, the reader's turn to the next) opens that chapter, not the last one read. */
    @Test
    fun theRoutesChapterOpens() {
        // Opening n1c1 makes it the last chapter read before that reader is stopped; the second
        // reader, routed to n1c2 with recover off, must still show n1c2.
        open().also { idleUntil { it.text() is LoadSuccess<*> } }.let(::stopTheWorkOf) // n1c1 read last
        val reader = koin.get<NovelViewModel2> { parametersOf("n1", "n1c2", false, false) }
        idleUntil { (reader.text() as? LoadSuccess<*>)?.data.toString().startsWith("At dawn") }
        stopTheWorkOf(reader)
    }

    @Test
    fun aChapterThatIsNotBoughtStaysLocked() {
        val reader = open()
        idleUntil { reader.text() is LoadSuccess<*> }
        offMain { reader.switchChapter("n1c3") }
        idleUntil { reader.text() is ErrorState }
        assertEquals("n1c1", lastRead()) // no view is recorded
    }

    @Test
    fun theNovelModelTogglesTheFavouriteClearsThePositionAndPairsFontSizeAndBrightness() {
        val model = koin.get<NovelViewModel> { parametersOf("n1") }
        offMain { novels.fetchComics(NovelRequest(id = "n1", flag = true)) }
        var reported: Boolean? = null
        offMain { FavoriteToggler(model) { isFavorite, _ -> reported = isFavorite }() }
        assertEquals(true, reported)
        assertTrue(model.chapterFlow.value.value!!.isFavorite)

        novels.savePosition(ReadingPosition("n1", "n1c1", 40))
        offMain { model.clearReadPosition() }
        assertNull(novels.getSavedPosition("n1").value)

        offMain { context.dataStore.edit { SaveBrightness(it, 0.5f) } }
        // combinedState pairs font size with brightness, and first() waits for a pair whose
        // brightness is set; with 0.5 just stored, the pair is 20 to 0.5.
        assertEquals(20 to 0.5f, offMain { model.combinedState.first { (it as Pair<*, *>).second != null } })
    }
}
