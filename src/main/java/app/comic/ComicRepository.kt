/*
 * Serves comic lists, chapter lists and chapter pictures, and keeps per-comic and per-chapter
 * state in MutableStateFlow maps that callers collect. Remote calls go through AccountService
 * extension functions; syncComic, loadComicDetail and updateComicStatus each end with
 * updateComicStates, which reads the one comic again through getComics and pushes it into its
 * keyed flow. Pictures need a set order: loadComics fills comicsFlow, then loadChapter looks the
 * chapter up there and runs downloadPage for each entry. Each download fetches a key, downloads
 * from the CDN, decrypts, and unpacks into a cache directory that getChapterCacheDir keeps under
 * the comics root. Read positions are held only in memory.
 */
package app.comic

import android.content.Context
import app.api.addFavoriteComic
import app.api.fetchChapterKey
import app.api.fetchPageResultWithDefaults
import app.api.submitRequest
import app.api.viewComicChapter
import app.comic.model.ChapterEntry
import app.comic.model.ChapterPageRef
import app.comic.model.BottomSheetRequest as ChapterItem
import app.comic.model.ComicKey
import app.comic.model.ComicSource
import app.comic.model.PageQuery
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import app.model.InlineText
import app.model.Pagination
import app.remote.AccountService
import app.settings2.SettingsRepository
import app.network.download
import com.evtanex.nova.core.logging.NovaLogger
import com.evtanex.nova.feature.comic.data.json.Comic
import domain.ApiClient
import domain.ConfigProvider
import domain.MediaStore2
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.comic.model.ImageInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import app.announcement2.CdnRouteChecker
import app.announcement2.decrypt
import theme.MediaStore2Impl

class ComicRepository(
    private val context: Context,
    private val api: ApiClient,
    val serverConfig: ConfigProvider,
    val database: AccountService,
    private val appWrapper: MediaStore2,
    private val preferences: SettingsRepository,
    private val comicMapper: ComicClientHolder,
    private val chapterMapper: ChapterMapper,
) : ComicSource {
    /**
     * One flow per comic id, created on first use and filled by getComics when a refreshKey is set
     * and by updateComicStates; getComicState returns the same instance each time, so collectors
     * see later updates.
     */
    private val keyedFlows = mutableMapOf<ComicKey, MutableStateFlow<CollectionItem?>>()
    /**
     * Per chapter entry the value is null (not tried, or cancelled), LoadingState, LoadSuccess
     * with the sorted unpacked files, or ErrorState, and downloadPage moves it between these.
     */
    val downloadStates = mutableMapOf<ChapterEntry, MutableStateFlow<Any?>>()
    /**
     * Replaced as a whole by loadComics; loadChapter finds chapters here, so it fails until
     * loadComics has run.
     */
    val comicsFlow = MutableStateFlow<List<ChapterItem>>(emptyList())
    /**
     * Kept only in memory; saveReadPosition sets the flow and nothing here stores it elsewhere.
     */
    private val readPositions = mutableMapOf<ComicKey, MutableStateFlow<ChapterPageRef?>>()

    /**
     * Only a null state checks the cache directory first, so after an ErrorState the next call
     * goes straight to a new download. LoadSuccess and LoadingState return at once, so a second
     * call during a running download does nothing.
     */
    override suspend fun downloadPage(key: ChapterEntry) {
        val state = downloadStates.getOrPut(key) { MutableStateFlow(null) }

        try {
            val dir = getChapterCacheDir(key)

            if (state.value == null) {
                val files = dir.listFiles()?.toList() ?: emptyList()
                if (files.isNotEmpty()) {
                    logger.trace("file already exists, skip download")
                    state.value = LoadSuccess(files.sortedBy { it.absolutePath })
                    return
                }
            }

            if (state.value is LoadSuccess<*>) {
                logger.trace("state is already success, skip download")
                return
            }

            if (state.value is LoadingState) {
                logger.debug("state is already loading, skip download")
                return
            }

            // Set before the first suspension, so a concurrent caller already sees LoadingState
            // and returns.
            state.value = LoadingState
            val decryptKey = fetchComicInfo(key.chapterId)
            // A missing CDN ref throws IllegalStateException, which the outer catch stores as
            // ErrorState.
            val cdnSite = (serverConfig as CdnRouteChecker).comicCdnRef.first() ?: error("沒有可用的 COMIC CDN")
            val comicUrl = URL("https://" + cdnSite.host() + "/" + key.path)
            val bytes = comicUrl.download(30.seconds)
            logger.debug("下載完成, size = ${bytes.size}")
            val decrypted = bytes.decrypt(decryptKey)
            logger.debug("解密完成")
            dir.mkdirs()

            // unpacks the decrypted archive into the chapter directory
            try {
                android.support.v4.media.session.b_2.D(decrypted.inputStream(), dir)
            } catch (e: Throwable) {
                // Removing partial output matters: a later repository, whose state starts null,
                // would otherwise find files and report LoadSuccess for a half-unpacked chapter.
                dir.deleteRecursively()
                throw e
            }
            state.value = LoadSuccess((dir.listFiles()?.toList() ?: emptyList()).sortedBy { it.absolutePath })
        } catch (e: Throwable) {
            // Cancellation resets the state to null so the next call starts over, and is rethrown
            // so the coroutine still cancels.
            if (e is CancellationException) {
                state.value = null
                throw e
            }
            e.printStackTrace()
            logger.error("處理下載漫畫圖片失敗:$e")
            // Other failures are stored, not thrown, so loadChapter goes on with the next entry.
            state.value = ErrorState(e)
        }
    }

    /**
     * Adds the comic as a favourite on the server, then refreshes its keyed flow; an IOException
     * from either step reaches the caller.
     */
    @Throws(IOException::class)
    override suspend fun syncComic(comicId: String) {
        val accessToken = android.support.v4.media.session.b_2.o(api)
        database.addFavoriteComic(accessToken, comicId)

        updateComicStates(comicId)
    }

    /**
     * Keyed by a ComicKey built from the id, so calls with the same id share one flow.
     */
    override fun getComicState(comicId: String): MutableStateFlow<CollectionItem?> {
        val key = ComicKey(comicId)
        return keyedFlows.getOrPut(key) { MutableStateFlow(null) }
    }

    /** Where reading of the comic stopped; null until a position is saved. */
    fun getReadPosition(comicId: String): MutableStateFlow<ChapterPageRef?> =
        readPositions.getOrPut(ComicKey(comicId)) { MutableStateFlow(null) }

    fun saveReadPosition(record: ChapterPageRef) {
        getReadPosition(record.comicId).value = record
    }

    /** Fetches the pictures of the chapter [chapterId] of [comicId] and, once they are there, records the reading. */
    suspend fun loadChapter(comicId: String, chapterId: String) {
        // Throws IllegalStateException if loadComics has not loaded this chapter. Entries download
        // one after another, and the check below decides whether the view is reported; an entry
        // still LoadingState from another call also stops the report.
        val chapter = comicsFlow.value.firstOrNull { it.id == chapterId } ?: error("沒有章節 $chapterId")
        for (entry in chapter.entries) {
            downloadPage(entry)
        }
        if (chapter.entries.all { downloadStates[it]?.value is LoadSuccess<*> }) {
            updateComicStatus(comicId, chapterId)
        }
    }

    override suspend fun getFirstChapter(comicId: String): ChapterItem? {
        val accessToken = android.support.v4.media.session.b_2.o(api)
        // Page 1 with page size 1 and no chapter id gives the comic's first chapter, or null when it
        // has none.
        val chapter = database.fetchPageResultWithDefaults(accessToken, null, comicId, 1, 1).items.firstOrNull()
        return chapter?.let { chapterMapper.map(it) }
    }

    /**
     * Returns the string that downloadPage passes to decrypt for that chapter's bytes.
     */
    @Throws(IOException::class)
    suspend fun fetchComicInfo(chapterId: String): String {
        val accessToken = android.support.v4.media.session.b_2.o(api)
        return database.fetchChapterKey(accessToken, chapterId)
    }

    /**
     * The paging fields are copied from the server's answer, not from the request; only the items
     * are mapped.
     */
    override suspend fun fetchComicChapters(q: PageQuery): Pagination<ChapterItem> {
        val accessToken = android.support.v4.media.session.b_2.o(api)
        return database.fetchPageResultWithDefaults(accessToken, null, q.comicId, q.page, q.pageSize)
            .let { res -> Pagination(res.current, res.total, res.pageSize, res.items.map { chapterMapper.map(it) }) }
    }

    /**
     * The canonical path must be the comics root or lie under it, else require throws
     * IllegalArgumentException. Path 12/3 gives cacheDir/comics/12/3 and passes; ../x resolves to
     * cacheDir/x and fails; ../comics2/a shares the text prefix but fails because of the
     * separator.
     */
    override fun getChapterCacheDir(chapter: ChapterEntry): File {
        val cacheRoot = (appWrapper as MediaStore2Impl).context.cacheDir!!
        val base = File(cacheRoot, "comics")
        val dir = File(cacheRoot, "${"comics/"}${chapter.path}")
        val basePath = base.canonicalPath
        val dirPath = dir.canonicalPath
        require(dirPath == basePath || dirPath.startsWith(basePath + File.separator)) {
            "Invalid chapter path: ${chapter.path}"
        }
        return dir
    }

    /**
     * Splits the request into pages of at most 100: count 250 gives prefixPages (250 + 99) / 100 =
     * 3 and lastPageSize 250 - 200 = 50, so pages p, p+1 and p+2 are asked for with counts 100,
     * 100 and 50.
     */
    suspend fun getComics(q: ComicListParams): Pagination<CollectionItem> {
        val accessToken = android.support.v4.media.session.b_2.o(api)
        val maxPageSize = 100
        val prefixPages = (q.count + maxPageSize - 1) / maxPageSize
        val lastPageSize = q.count - maxPageSize * (prefixPages - 1)
        val qList = (q.page until q.page + prefixPages).map { p ->
            q.copy(page = p, count = if (p == q.page + prefixPages - 1) lastPageSize else maxPageSize)
        }
        logger.debug("getComics: qList=$qList")

        // Runs on the IO dispatcher and yields one result per page query, possibly null; null
        // results are dropped below.
        val results = withContext(Dispatchers.IO) { FetchChaptersBatch(ArrayList(qList), this@ComicRepository, q, accessToken)(this) }

        // Only the total is taken from this first result; first() throws NoSuchElementException if
        // every result is null.
        val parallelResults = results.filterNotNull().first()
        val cdnSite = (comicMapper.client as CdnRouteChecker).comicCdnRef
        val allResults = results.filterNotNull().fold(mutableListOf<Comic>()) { acc, chapter ->
            acc.addAll(chapter.items)
            acc
        }

        // Any required server field that is null throws IllegalStateException and fails the whole
        // call. chapterCount defaults to 0, missing tags become empty lists, and a
        // lastReadChapterId of "0" becomes null. logoPath is a Flow that follows the CDN ref and
        // emits null while there is none.
        val resultItems = allResults.map {
            CollectionItem(
                isAllBuy = it.buyAll?.toInt() ?: error("Required value was null."),
                id = it.id ?: error("Required value was null."),
                logoPath = cdnSite.map { site -> site?.let { s -> "https://" + s.host() + "/" + it.id } },
                title = it.title ?: error("Required value was null."),
                categoryType = it.categoryName ?: error("Required value was null."),
                chapterCount = it.chapterCount ?: 0,
                code = it.comicCode ?: error("Required value was null."),
                isFavorite = it.favorite == 1,
                viewCount = it.viewCount?.toInt() ?: error("Required value was null."),
                categoryId = it.categoryId ?: error("Required value was null."),
                lastReadChapterId = it.lastReadChapterId?.takeUnless { it == "0" },
                region = it.region ?: error("Required value was null."),
                ifFinish = if (it.serial == 1) "連載中" else "完結",
                summary = it.summary ?: error("Required value was null."),
                tagIds = it.tagIds?.map { InlineText(it) } ?: emptyList(),
                tagNames = it.tagNames ?: emptyList(),
                favoriteCount = it.favoriteCount?.toInt() ?: error("Required value was null."),
            )
        }

        // Items reach the keyed flows here only when a refreshKey is given; updateComicStates
        // pushes them itself either way.
        if (q.refreshKey != null) resultItems.forEach {
            getComicState(it.id).value = it
        }

        logger.debug("getComics: q=$q")

        // Page number and size echo the request, while total comes from the server.
        return Pagination(q.page, parallelResults.total, q.count, resultItems)
    }

    val logger: Logger by NovaLogger()

    fun getLogger4(): Logger = logger

    /** Saves the chapter file [page] to the cache: downloaded, decrypted and unpacked (downloadPage). */
    suspend fun savePage(page: ChapterEntry) = downloadPage(page)

    /** Adds the comic to the member's favourites. */
    suspend fun addFavorite(comicId: String) = syncComic(comicId)

    /** Takes the comic out of the member's favourites. */
    suspend fun removeFavorite(comicId: String) = loadComicDetail(comicId)

    /** The unpacked files of the chapter [entries], downloaded and decrypted where not yet in the cache, as one list. */
    fun getChapterFiles(entries: List<ChapterEntry>): Flow<List<File>> = flow { ImageListLoader(entries, this@ComicRepository)(this) }

    /** The pictures among [files] of the chapter [chapter] with their sizes; [comicId] is the chapter's comic. */
    fun getChapterImages(comicId: String, files: List<File>, chapter: ChapterItem): Flow<List<ImageInfo>> =
        flow { ImageFileScanner(files, this@ComicRepository, chapter, chapter.title).scan(this) }

    /**
     * Pages from 1 until the collected count reaches the server total or a page comes back empty.
     * If each page returns 20 items and total is 45, pages 1, 2 and 3 run (20, 40, then 45). The
     * empty-page check ends the loop when total stays above what the server delivers.
     */
    override suspend fun loadComics(tagId: String) {
        val comics = mutableListOf<ChapterItem>()
        var page = 1
        do {
            val result = ComicPageCountJob(this, tagId)(page++)
            comics += result.items
        } while (comics.size < result.total && result.items.isNotEmpty())
        // Set once after the loop, so collectors never see a partial list; an exception leaves the
        // old list.
        comicsFlow.value = comics
    }

    /**
     * Reads the single comic as a one-item list (page 1, count 1, type 2) and pushes each returned
     * item into its keyed flow.
     */
    suspend fun updateComicStates(comicId: String) {
        val q = ComicListParams(page = 1, count = 1, type = 2, comicId = comicId)
        val result = getComics(q)

        result.items.forEach { item ->
            getComicState(item.id).value = item
        }
    }

    /**
     * Sends submitRequest for the comic, then refreshes its keyed flow.
     */
    @Throws(IOException::class)
    override suspend fun loadComicDetail(comicId: String) {
        val accessToken = android.support.v4.media.session.b_2.o(api)
        database.submitRequest(accessToken, comicId)

        updateComicStates(comicId)
    }

    /**
     * Reports the chapter as viewed, then refreshes the comic's flow from the server.
     */
    @Throws(IOException::class)
    override suspend fun updateComicStatus(comicId: String, lastReadChapterId: String) {
        val token = android.support.v4.media.session.b_2.o(api)
        database.viewComicChapter(token, lastReadChapterId)

        updateComicStates(comicId)
    }
}
