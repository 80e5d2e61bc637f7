/*
 * Tests comic list paging, the comic detail and chapter downloads through Koin-built view models
 * and ComicRepository. page() builds a PageViewModel for the given parameters and random flag,
 * takes its PagingSource and performs one refresh load, so each call starts from a new source. The
 * chapter tests first await the CDN route check. They then download an entry, read the outcome
 * from downloadStates keyed by that entry, and read reading progress from getComicState.
 */
package app.comic2

import androidx.paging.PagingSource
import app.announcement2.CdnRouteChecker
import app.comic.CollectionItem
import app.comic.ComicListParams
import app.comic.ComicRepository
import app.comic.model.PageQuery
import app.model.CategoryId
import app.model.InlineText
import app.model.RegionId
import app.util3.ComicFilterOption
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
import java.io.File
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class ComicViewModelsTest : StandIn() {
    private val comics by lazy { koin.get<ComicRepository>() }

    /**
     * A null key asks for the first page and the load size is params.count. The cast fails the
     * test if the source returns anything other than a Page.
     */
    private suspend fun page(params: ComicListParams, key: Int? = null, random: Boolean = false): PagingSource.LoadResult.Page<Int, CollectionItem> {
        val list = koin.get<PageViewModel> { parametersOf(params, random) }
        return list.listSource(random).load(PagingSource.LoadParams.Refresh(key, params.count, false))
            as PagingSource.LoadResult.Page<Int, CollectionItem>
    }

    @Test
    fun theListFiltersSortsAndPages(): Unit = runBlocking {
        assertEquals(listOf("c1", "c3"), page(ComicListParams(withCategoryIds = listOf(CategoryId("1")))).data.map { it.id })
        val free = ComicListParams(withRegionIds = setOf(RegionId("2")), paymentType = ComicFilterOption.Free)
        assertEquals(listOf("c3"), page(free).data.map { it.id })
        assertEquals(listOf("c2"), page(ComicListParams(withTagIds = listOf(InlineText("t3")))).data.map { it.id })
        val serial = page(ComicListParams(serial = 1)).data.single()
        assertEquals("c1" to "連載中", serial.id to serial.ifFinish)
        assertEquals("c2", page(ComicListParams(sortBy = "view")).data.first().id)

        // With count 2 over three comics, the first page holds c1 and c2 with nextKey 2. Loading
        // key 2 gives c3 with nextKey null, which ends the list.
        val first = page(ComicListParams(count = 2))
        assertEquals(listOf("c1", "c2") to 2, first.data.map { it.id } to first.nextKey)
        val last = page(ComicListParams(count = 2), key = 2)
        assertEquals(listOf("c3") to null, last.data.map { it.id } to last.nextKey)
    }

    @Test
    fun aFirstLoadLargerThanAPageRepeatsNoComicOnThePageAfter(): Unit = runBlocking {
        val list = koin.get<PageViewModel> { parametersOf(ComicListParams(count = 1), false) }.listSource(false)
        // the pager's first load asks for more than a page (three pages' worth by default), later ones for a page
        val first = list.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        val next = list.load(PagingSource.LoadParams.Append(first.nextKey!!, 1, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("c1", "c2"), (first.data + next.data).map { it.id })
    }

    @Test
    fun aRandomListGoesThroughEachPageOnce(): Unit = runBlocking {
        val params = ComicListParams(count = 2)
        // A random first page is checked as a set, but the keys still move as in the ordered list:
        // key 2 gives c3 with no next key.
        val first = page(params, random = true)
        assertEquals(setOf("c1", "c2") to 2, first.data.map { it.id }.toSet() to first.nextKey)
        val last = page(params, key = 2, random = true)
        assertEquals(listOf("c3") to null, last.data.map { it.id } to last.nextKey)
    }

    @Test
    fun theDetailShowsChaptersWhereReadingStartsAndTogglesTheFavourite(): Unit = runBlocking {
        val detail = koin.get<ReadPositionViewModel> { parametersOf("c1") }
        // Once this returns, userDetail, imageList and currentChapterId hold c1's data, and
        // reading starts at its first chapter.
        detail.getViewModeAction()
        assertEquals("星海旅人", detail.userDetail.value!!.title)
        assertEquals(listOf("c1-1", "c1-2", "c1-3"), detail.imageList.first().map { it.id })
        assertEquals("c1-1", detail.currentChapterId.value)

        // Each toggle flips isFavorite and moves favoriteCount by one, from 8 to 9 and back.
        // syncAllResult reads true after the first toggle.
        detail.toggleFavorite()
        assertTrue(detail.userDetail.value!!.isFavorite)
        assertEquals(9, detail.userDetail.value!!.favoriteCount)
        assertEquals(true, detail.syncAllResult.value)
        detail.toggleFavorite()
        assertFalse(detail.userDetail.value!!.isFavorite)
        assertEquals(8, detail.userDetail.value!!.favoriteCount)
    }

    @Test
    fun aChapterIsDecryptedUnpackedAndItsReadingRecorded(): Unit = runBlocking {
        koin.get<CdnRouteChecker>().checkCdnRoutes() // the comic CDN is the stand-in server
        // Page 1, up to 100, of c2's chapters. The first, c2-1, has a single archive entry.
        val chapter = comics.fetchComicChapters(PageQuery(1, 100, "c2")).items.first()
        val entry = chapter.entries.single()
        // On success the entry's state in downloadStates is a LoadSuccess holding the unpacked
        // files, here two PNGs checked by their first two bytes.
        comics.downloadPage(entry)
        val pages = (comics.downloadStates.getValue(entry).value as LoadSuccess<*>).data as List<*>
        assertEquals(listOf("001.png", "002.png"), pages.map { (it as File).name })
        assertTrue(pages.all { (it as File).readBytes().copyOf(2).contentEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte())) })

        // Recording c2-1 as read makes a new ReadPositionViewModel for c2 start at that chapter.
        comics.updateComicStatus("c2", chapter.id)
        assertEquals("c2-1", comics.getComicState("c2").value!!.lastReadChapterId)
        val detail = koin.get<ReadPositionViewModel> { parametersOf("c2") }
        detail.getViewModeAction()
        assertEquals("c2-1", detail.currentChapterId.value) // reading continues where it stopped
    }

    @Test
    fun aLockedChapterStaysLocked(): Unit = runBlocking {
        koin.get<CdnRouteChecker>().checkCdnRoutes()
        val locked = comics.fetchComicChapters(PageQuery(1, 100, "c2")).items.single { it.id == "c2-3" }
        // buy 0 marks the chapter as not bought. Its download ends in an ErrorState, leaves no
        // cache directory, and recording it as read throws.
        assertEquals(0, locked.buy)
        val entry = locked.entries.single()
        comics.downloadPage(entry)
        assertTrue(comics.downloadStates.getValue(entry).value is ErrorState)
        assertFalse(comics.getChapterCacheDir(entry).exists())

        assertTrue(runCatching { comics.updateComicStatus("c2", "c2-3") }.isFailure)
        comics.updateComicStates("c2")
        assertNull(comics.getComicState("c2").value!!.lastReadChapterId)
    }

    @Test
    fun theDownloadTestListsTheFirstComicsChaptersAndUnpacksATappedOne() {
        runBlocking { koin.get<CdnRouteChecker>().checkCdnRoutes() }
        // Released in finally with stopTheWorkOf even when an assertion fails, so its work does
        // not outlive the test.
        val test = koin.get<DetailViewModel>() // as TestComicScreenLambda resolves it
        try {
            runBlocking { test.loadAll() }
            val chapters = test.stateFlowCopy.value!!.chapters
            assertEquals(listOf("c1-1", "c1-2", "c1-3"), chapters.map { it.id })
            test.navigateToImages(chapters.first())
            val entry = chapters.first().entries.single()
            // navigateToImages starts the download without waiting for it, so the test idles until
            // the entry's state is LoadSuccess before listing its cache directory.
            idleUntil { comics.downloadStates[entry]?.value is LoadSuccess<*> }
            // Sorted because File.list gives no fixed order.
            assertEquals(listOf("001.png", "002.png"), comics.getChapterCacheDir(entry).list()!!.sorted())
        } finally {
            stopTheWorkOf(test)
        }
    }
}
