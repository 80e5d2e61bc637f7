/*
 * Calls the comic endpoints directly through a Retrofit ComicApi built against the server, after
 * signing in. It checks listing, filtering, paging, favourites, chapter keys and view records.
 * signIn runs before each test: it signs the device in, reads the stored access token as a bearer
 * header into auth, and only then creates comics, so both lateinit fields are set before any test
 * body runs. Favourite and view calls change server state, which later list calls in the same test
 * read back.
 */
package app.comic

import app.announcement2.decrypt
import app.comic.model.ChapterEntry
import app.remote.ApiRequests
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import app.settings2.SettingsRepository
import com.evtanex.nova.data.remote.AddFavoriteComicRequest
import com.evtanex.nova.feature.comic.data.ViewComicChapterRequest
import domain.ApiClient
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class ComicApiTest : StandIn() {
    private lateinit var comics: ComicApi
    /**
     * The bearer header sent with every call, read after sign-in so that it carries that session's
     * token.
     */
    private lateinit var auth: String

    @Before
    fun signIn(): Unit = runBlocking {
        koin.get<ApiClient>().signInAndSync("comic-reader", "secret") // the device signs in and keeps its token
        // with(ApiRequests) brings bearerHeader into scope as an extension on the token that
        // fetchAccessToken returns.
        auth = with(ApiRequests) { koin.get<SettingsRepository>().fetchAccessToken().bearerHeader() }
        comics = koin.get<RetrofitProvider>().createRetrofit(server.authority()).create(ComicApi::class.java)
    }

    /**
     * The defaults give page 1 of 20 with no filter. The literal nulls fill listComics slots that
     * no test sets. The arguments are positional, so their order must match ComicApi's declaration
     * exactly.
     */
    private suspend fun list(
        id: String? = null, favorites: Int? = null, views: Int? = null, categories: String? = null,
        regions: String? = null, serial: Int? = null, sortby: String? = null, tags: String? = null,
        paymentType: Int? = null, current: Int = 1, pageSize: Int = 20,
    ) = comics.listComics(auth, current, pageSize, null, favorites, views, id, null, categories, regions, serial,
        sortby, tags, null, null, paymentType)

    @Test
    fun theComicListFiltersSortsAndPages(): Unit = runBlocking {
        assertEquals(listOf("c1", "c3"), list(categories = "1").data!!.map { it.id })
        assertEquals(listOf("c3"), list(regions = "2", paymentType = 1).data!!.map { it.id })
        assertEquals(listOf("c2"), list(tags = "t3").data!!.map { it.id })
        assertEquals(listOf("c1"), list(serial = 1).data!!.map { it.id })
        assertEquals("c2", list(sortby = "view").data!!.first().id)
        // Random sorting is compared as a set, since only which comics come back is fixed, not
        // their order.
        assertEquals(setOf("c1", "c2", "c3"), list(sortby = "random").data!!.map { it.id }.toSet())
        // With three comics and pages of two, page 2 holds only c3, while total still counts all
        // 3.
        val page2 = list(current = 2, pageSize = 2)
        assertEquals(listOf("c3"), page2.data!!.map { it.id })
        assertEquals(3L, page2.pageResult!!.total)
    }

    @Test
    fun theDetailListsChaptersAndTheComicIsFavouritedAndUnfavourited(): Unit = runBlocking {
        val chapters = comics.listChapters(auth, 1, 100, "c1", null).data!!
        assertEquals(listOf(1L, 2L, 3L), chapters.map { it.seq })
        // ChapterMapper turns c1's first chapter into a single entry of archive path, comic id and
        // chapter id.
        val first = koin.get<ChapterMapper>().map(chapters.first())
        assertEquals(listOf(ChapterEntry("comic/c1/c1-1.zip", "c1", "c1-1")), first.entries)
        val favorites = koin.get<RemoteRepository>().fetchService()
        favorites.addFavoriteComic(auth, AddFavoriteComicRequest("c1"))
        val favourite = list(id = "c1").data!!.single()
        // After the add, c1 reports favorite 1 and a count of 9, and the favorites = 1 filter
        // lists it. Removal sets favorite back to 0 and empties that filter.
        assertEquals(1, favourite.favorite)
        assertEquals(9L, favourite.favoriteCount)
        assertEquals(listOf("c1"), list(favorites = 1).data!!.map { it.id })
        favorites.removeFavoriteComic(auth, "c1")
        assertEquals(0, list(id = "c1").data!!.single().favorite)
        assertTrue(list(favorites = 1).data!!.isEmpty())
    }

    @Test
    fun aChapterIsDecryptedWithItsKeyUnpackedAndItsViewRecorded(): Unit = runBlocking {
        val chapter = comics.listChapters(auth, 1, 100, "c2", "c2-1").data!!.single()
        // The chapter key is fetched by the chapter id taken from the listing, and it is what
        // decrypts the archive downloaded next.
        val key = comics.getChapterKey(auth, chapter.id!!).key!!
        // The chapter's single page URL is a path on the same server, fetched over https.
        val file = URL("https://" + server.authority() + "/" + chapter.pageUrls!!.single()).readBytes()
        val names = mutableListOf<String>()
        // The decrypted bytes are read as a zip. Each entry must start with 0x89 then P, the first
        // two bytes of the PNG signature.
        ZipInputStream(file.decrypt(key).inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                names += entry.name
                assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte()), zip.readBytes().copyOf(2))
            }
        }
        assertEquals(listOf("001.png", "002.png"), names)

        // Recording the view sets c2's lastReadChapterId and puts c2 in the views = 1 list.
        comics.viewChapter(auth, ViewComicChapterRequest("c2-1"))
        assertEquals("c2-1", list(id = "c2").data!!.single().lastReadChapterId)
        assertEquals(listOf("c2"), list(views = 1).data!!.map { it.id })
    }

    @Test
    fun aChapterNotBoughtStaysLocked(): Unit = runBlocking {
        val locked = comics.listChapters(auth, 1, 100, "c2", "c2-3").data!!.single()
        assertEquals(0L, locked.buy)
        // runCatching turns each HTTP failure into a failed Result. The test checks only that both
        // the key request and the view record fail for the unbought chapter, so c2's
        // lastReadChapterId still reads "0".
        assertTrue(runCatching { comics.getChapterKey(auth, "c2-3") }.isFailure)
        assertTrue(runCatching { comics.viewChapter(auth, ViewComicChapterRequest("c2-3")) }.isFailure)
        assertEquals("0", list(id = "c2").data!!.single().lastReadChapterId)
    }
}
