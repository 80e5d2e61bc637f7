/*
 * Exercises the novel repository from Koin against the test server's novel data. The tests cover
 * filtered and sorted lists, chapter details with favourite toggles, downloading and decrypting a
 * chapter into the cache, and a paid chapter that gets nothing. The repository is created lazily,
 * on its first use inside a test. Tests that download chapters first run the CDN route check, so
 * the novel CDN resolves to the server before downloadChapter is called.
 */
package app.novel

import app.actions.ChapterRequest
import app.actions.NovelRequest
import app.announcement2.CdnRouteChecker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class NovelRepositoryTest : StandIn() {
    private val novels by lazy { koin.get<NovelRepository>() }

    @Test
    fun theListAppliesItsFiltersAndSort(): Unit = runBlocking {
        // Category c1 sorted by view count yields n1 then n3 with a total of 2, and n1 carries the
        // still-serialising status.
        val mystery = novels.fetchComics(NovelRequest(categoryIds = listOf("c1"), sortBy = "view_count"))
        assertEquals(listOf("n1", "n3"), mystery.items.map { it.id })
        assertEquals(2L, mystery.total)
        assertEquals("連載中", mystery.items[0].serialStatus)

        // Tag t2 combined with serial = 2 narrows the list to n3 alone.
        val ghostsFinished = novels.fetchComics(NovelRequest(tagIds = listOf("t2"), serial = 2))
        assertEquals(listOf("n3"), ghostsFinished.items.map { it.id })

        // 250 asked for: pages of at most 100 each, all four novels once
        val all = novels.fetchComics(NovelRequest(pageSize = 250))
        assertEquals(listOf("n1", "n2", "n3", "n4"), all.items.map { it.id })
    }

    @Test
    fun theDetailListsChaptersWithTheirBuyFlagAndFavouriteToggles(): Unit = runBlocking {
        // After this detail fetch, getNovelFlow("n1") holds a value that is not yet a favourite.
        novels.fetchComics(NovelRequest(id = "n1", flag = true))
        assertFalse(novels.getNovelFlow("n1").value!!.isFavorite)

        val chapters = novels.fetchChapters(ChapterRequest("n1"))
        assertEquals(listOf("n1c1", "n1c2", "n1c3"), chapters.items.map { it.id })
        // isFree is 1 for the two free chapters and 0 for n1c3.
        assertEquals(listOf(1, 1, 0), chapters.items.map { it.isFree })

        novels.addFavorite("n1")
        assertTrue(novels.getNovelFlow("n1").value!!.isFavorite)
        // Adding a favourite updates both the cached flow and what the server reports for n1 on a
        // fresh fetch.
        assertEquals(listOf("n1"), novels.fetchComics(NovelRequest(id = "n1")).items.filter { it.isFavorite }.map { it.id })
        assertEquals(13, novels.fetchComics(NovelRequest(id = "n1")).items.single().favoriteCount)

        novels.removeFavorite("n1")
        assertFalse(novels.getNovelFlow("n1").value!!.isFavorite)
        assertFalse(novels.fetchComics(NovelRequest(id = "n1")).items.single().isFavorite)
    }

    @Test
    fun aChapterIsDecryptedWithItsKeyAndItsViewRecorded(): Unit = runBlocking {
        koin.get<CdnRouteChecker>().checkCdnRoutes() // the novel CDN is the stand-in server
        val chapter = novels.fetchChapters(ChapterRequest("n1")).items.first()
        val ref = chapter.pageUrls.single()
        // downloadChapter is passed the repository itself and the chapter's single page reference.
        novels.downloadChapter(novels, ref)
        val file = File(context.cacheDir, "novels/${ref.url}/data.txt") // where the reader finds it
        // The cached file must hold the decrypted plain text.
        assertEquals("The river was black that night, and the ferryman counted the coins twice.", file.readText())

        // Recording progress makes n1c1 the novel's last read chapter, as the next fetch reports.
        novels.incrementProgress("n1", chapter.id)
        assertEquals("n1c1", novels.fetchComics(NovelRequest(id = "n1")).items.single().lastReadChapterId)
    }

    @Test
    fun aChapterThatNeedsAPurchaseGetsNoKey(): Unit = runBlocking {
        koin.get<CdnRouteChecker>().checkCdnRoutes()
        val paid = novels.fetchChapters(ChapterRequest("n1")).items.single { it.id == "n1c3" }
        assertEquals(0, paid.isFree)
        val ref = paid.pageUrls.single()
        novels.downloadChapter(novels, ref)
        // A paid chapter gets no key, so nothing is written, not even the chapter's directory.
        assertFalse(File(context.cacheDir, "novels/${ref.url}").exists())
    }
}
