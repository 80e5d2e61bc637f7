/*
 * Keeps per-novel state in flows and loads novels, chapters and chapter files through
 * `accountService` and a CDN host. Each remote call first gets an access token from `dispatcher`.
 * Raw results become `NovelInfo` and `ChapterInfo2` values, and `checkNotNull` rejects any item
 * that lacks a required field. The per-novel flows sit in `LinkedHashMap`s keyed by `ChapterKey`
 * and are created on first request with `getOrPut`, so every caller for one id shares one flow.
 * Chapter files are downloaded, decrypted with a key fetched per chapter, and cached under
 * `cacheDir/novels`, while their progress is published in `chapterDownloadStates`.
 */
package app.novel

import android.content.Context
import app.actions.ChapterInfo2
import app.actions.ChapterKey
import app.actions.ChapterRef
import app.actions.ChapterRequest
import app.actions.NovelRepositoryRef
import app.actions.NovelInfo
import app.actions.NovelRequest
import app.actions.ReadingPosition
import app.api.favoriteNovel
import app.api.fetchPageResult
import app.api.getChapterKey
import app.api.reportReadProgress
import app.api.searchNovels
import app.api.unfavoriteNovel
import app.announcement2.decrypt
import app.model.NovelType
import app.model.Pagination
import app.model.TagId
import app.network.download
import app.paging.PagedLoader
import app.remote.AccountService
import app.settings2.SettingsRepository
import com.evtanex.nova.core.logging.NovaLogger
import domain.ApiClient
import domain.ConfigProvider
import domain.MediaStore2
import domain.fetchAccessToken
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import kotlin.time.Duration.Companion.seconds

/**
 * Implements `NovelRepositoryRef`. Favorite changes and syncs update the cached flows locally
 * after the remote call, so observers need no reload.
 */
class NovelRepository(
    private val context: Context,
    private val dispatcher: ApiClient,
    private val cdnConfig: ConfigProvider,
    private val accountService: AccountService,
    private val contextHolder: MediaStore2,
    val serviceLocator: SettingsRepository,
) : NovelRepositoryRef {
    private val logger by NovaLogger()

    /**
     * novel id -> NovelInfo
     */
    private val novelStates = LinkedHashMap<ChapterKey, MutableStateFlow<NovelInfo?>>()

    /**
     * novel id -> favorite count
     */
    private val readPositionStates = LinkedHashMap<ChapterKey, MutableStateFlow<Int?>>()

    /**
     * novel id -> view count
     */
    private val unreadCountStates = LinkedHashMap<ChapterKey, MutableStateFlow<Int?>>()

    /**
     * chapter page -> download state
     */
    val chapterDownloadStates = LinkedHashMap<ChapterRef, MutableStateFlow<LoadState<File?>?>>()

    /**
     * Replaced as a whole list by `loadNovels` once all of its pages have loaded.
     */
    val novelsFlow = MutableStateFlow(emptyList<NovelInfo>())

    /** The chapters of the novel being read. */
    val chapters = MutableStateFlow(emptyList<ChapterInfo2>())

    /**
     * Keyed by the novel id and filled through `getSavedPosition`, which creates the flow on first
     * use.
     */
    private val savedPositions = LinkedHashMap<ChapterKey, MutableStateFlow<ReadingPosition?>>()

    /**
     * font size setting flow
     */
    private val settings by lazy { serviceLocator.getIntegerByKey("novel-setting-keys-font-size", 20) }

    private val httpClient = serviceLocator.appContext

    /**
     * Works as a small state machine on the chapter's flow. From null it may reuse a cached file.
     * `LoadSuccess` and `LoadingState` return at once. Only `ErrorState` leads to a new download.
     */
    suspend fun downloadChapter(repository: NovelRepository, chapter: ChapterRef) {
        // Creating the flow once per `ChapterRef` lets repeated calls and observers see the same
        // state.
        val flow = repository.chapterDownloadStates.getOrPut(chapter) { MutableStateFlow(null) }
        runCatching {
            val cacheDir = repository.contextHolder.cacheDir
            val novelsDir = File(cacheDir, "novels").canonicalFile
            val dir = File(cacheDir, "novels/${chapter.url}")
            // Rejects a `chapter.url` that resolves outside the novels folder, for example one
            // that climbs out with `..`. The failure is caught below and stored as `ErrorState`.
            require(dir.canonicalFile.toPath().startsWith(novelsDir.toPath())) {
                "chapter path is outside the novels cache folder: ${chapter.url}"
            }
            // Only on the first call for this ref is the disk checked. Any file already in the
            // folder counts as the cached chapter.
            if (flow.value == null) {
                dir.listFiles()?.firstOrNull()?.let {
                    repository.logger.trace("file already exists, skip download")
                    flow.value = LoadSuccess(it)
                    return
                }
            }
            if (flow.value is LoadSuccess) {
                repository.logger.trace("state is already success, skip download")
                return
            } else if (flow.value is LoadingState) {
                repository.logger.debug("state is already loading, skip download")
                return
            }
            // Set before the first suspension, so a concurrent call for the same ref sees
            // `LoadingState` and returns.
            flow.value = LoadingState
            val request = chapter.request
            val token = repository.fetchChapterKey(request)
            // `first()` waits for the first emitted CDN domain. A null domain fails here and ends
            // as `ErrorState`.
            val domain = checkNotNull(repository.cdnConfig.novelCdnDomain.first()) { "沒有可用的 NOVEL CDN" }

            val file = URL("https://${domain.host()}/${chapter.url}")
            repository.logger.debug("小說下載, url = $file")
            // Gives up after 30 seconds.
            val data = file.download(30.seconds)
            repository.logger.debug("下載完成, size = ${data.size}")
            // The key from `fetchChapterKey` is the key for decryption.
            val bytes = data.decrypt(token)
            repository.logger.debug("解密完成")

            // Save the decrypted bytes to cache directory
            dir.mkdirs()
            dir.mkdir()
            val cacheFile = File(dir, "data.txt")
            // An empty decryption result writes no file, so the folder may stay empty and the
            // state becomes `LoadSuccess(null)`. Later calls then return early without downloading
            // again.
            if (bytes.isNotEmpty()) {
                cacheFile.createNewFile()
                cacheFile.writeBytes(bytes)
            }
            // Normally this is `data.txt`, but it is whichever file the listing returns first.
            val saveImageFile = dir.listFiles()?.firstOrNull()

            flow.value = LoadSuccess(saveImageFile)
        }.getOrElse { throwable ->
            throwable.printStackTrace()
            repository.logger.error("處理下載小說失敗:$throwable")
            // Leaving `ErrorState` here lets the next call for this ref retry.
            flow.value = ErrorState(throwable)
        }
    }

    /** Where reading of the novel stopped; null until a position is saved. */
    fun getSavedPosition(novelId: String) = savedPositions.getOrPut(ChapterKey(novelId)) { MutableStateFlow(null) }

    /**
     * Replaces the whole stored position for `position.novelId`.
     */
    fun savePosition(position: ReadingPosition) {
        getSavedPosition(position.novelId).value = position
    }

    /**
     * Sets the value to null, but the flow stays in the map for its observers.
     */
    fun clearReadPosition(novelId: String) {
        getSavedPosition(novelId).value = null
    }

    /** Fetches and decrypts the files of the chapter [chapterId] and, once they are there, records the reading. */
    suspend fun loadChapter(novelId: String, chapterId: String) {
        // Looks only in `chapters.value`, which must already hold this chapter. An unknown id
        // throws.
        val chapter = chapters.value.firstOrNull { it.id == chapterId } ?: error("沒有章節 $chapterId")
        // Pages download one after another, in list order.
        for (ref in chapter.pageUrls) {
            downloadChapter(this, ref)
        }
        // Progress is reported only when every page reached `LoadSuccess`. A chapter with no pages
        // counts as complete.
        if (chapter.pageUrls.all { chapterDownloadStates[it]?.value is LoadSuccess<*> }) {
            incrementProgress(novelId, chapterId)
        }
    }

    /**
     * If the remote call throws, neither local flow changes. The count treats null as 0, so null
     * becomes 1 and 4 becomes 5.
     */
    override suspend fun addFavorite(id: String) {
        val key = dispatcher.fetchAccessToken()
        accountService.favoriteNovel(key, id)
        val novel = getNovelFlow(id).value
        if (novel != null) {
            getNovelFlow(id).value = novel.copy(isFavorite = true)
        }
        val flow = getReadPositionFlow(id)
        val current = flow.value ?: 0
        flow.value = maxOf(current + 1, 1)
    }

    /**
     * A missing setting counts as 20. The result stays within 16..30, so 16 stays 16.
     */
    override suspend fun decreaseFontSize() {
        val next = (serviceLocator.getIntegerByKey("novel-setting-keys-font-size", 20).first() ?: 20) - 1
        val coerced = next.coerceIn(16, 30)
        serviceLocator.setIntegerByKey("novel-setting-keys-font-size", coerced)
    }

    /**
     * Stays null until `fetchComics` runs with a flag or `syncNovelStates` fills it.
     */
    override fun getNovelFlow(id: String) = novelStates.getOrPut(ChapterKey(id)) { MutableStateFlow(null) }

    /**
     * Gets a new access token on each call.
     */
    override suspend fun fetchChapterKey(chapterId: String): String {
        val key = dispatcher.fetchAccessToken()
        return accountService.getChapterKey(key, chapterId)
    }

    /**
     * One missing required field fails the whole page with `IllegalStateException`.
     */
    override suspend fun fetchChapters(request: ChapterRequest): Pagination<ChapterInfo2> {
        val key = dispatcher.fetchAccessToken()
        val chapters = accountService.fetchPageResult(key, request.id, null, request.page, request.pageSize)
        val items = chapters.items
        return Pagination(
            current = chapters.current,
            total = chapters.total,
            pageSize = chapters.pageSize,
            data = items.map { chapter ->
                val cdnDomain = cdnConfig.novelCdnDomain
                val novelId = checkNotNull(chapter.novelId)
                val id = checkNotNull(chapter.id)
                val novelBaseUrl = { cdnDomain.value?.let { "https://${it.host()}/${chapter.novelId}" } }
                val coverUrl = { novelBaseUrl()?.let { "$it/${chapter.id}" } }
                ChapterInfo2(
                    id = id,
                    novelId = novelId,
                    coverUrl = coverUrl,
                    title = checkNotNull(chapter.title),
                    seq = checkNotNull(chapter.seq).toInt(),
                    isFree = checkNotNull(chapter.buy).toInt(),
                    pageUrls = (chapter.pageUrls ?: emptyList()).map { ChapterRef(it, novelId, id) },
                    prefixName = chapter.prefixName,
                )
            }
        )
    }

    /**
     * Holds the counts that `addFavorite` and `removeFavorite` adjust and `syncNovelStates` seeds
     * from `favoriteCount`.
     */
    override fun getReadPositionFlow(id: String) = readPositionStates.getOrPut(ChapterKey(id)) { MutableStateFlow(null) }

    override suspend fun fetchComics(request: NovelRequest): Pagination<NovelInfo> {
        val key = dispatcher.fetchAccessToken()
        // split the requested amount into queries of at most 100 items each
        val total = request.pageSize
        // Example: pageSize 250 with page 3 covers items 500..749, so pages 6, 7 and 8 of size 100
        // are queried and their items trimmed to that window.
        val chunk = total.coerceIn(1, 100)
        // Zero-based index of the first requested item.
        val start = (request.page - 1) * total
        // For pageSize 30 and page 2 this gives start 30, so first and last are both 2. The single
        // query then equals the request.
        val first = start / chunk + 1
        val last = (start + total - 1) / chunk + 1
        // The sub-queries use consecutive page numbers of size chunk that cover the requested
        // window.
        val queries = (first..last).map {
            request.copy(page = it, pageSize = chunk)
        }
        logger.debug("getComics: qList=$queries")
        // Runs the queries in parallel. A query that fails becomes null and adds no items.
        val results = withContext(Dispatchers.Default) {
            queries.map { query ->
                async { runCatching { accountService.searchNovels(key, query) }.getOrNull() }
            }.awaitAll()
        }
        // Each page keeps only its overlap with the window. In the 250 example, page 8 starts at
        // 700, so count = min(800, 750) - max(700, 500) = 50 and it keeps its first 50 items.
        val novels = results.zip(queries).flatMap { (result, query) ->
            val pageStart = (query.page - 1) * chunk
            val count = minOf(pageStart + chunk, start + total) - maxOf(pageStart, start)
            result?.items.orEmpty().drop(maxOf(0, start - pageStart)).take(maxOf(0, count))
        }

        // Takes the total from the first successful page. If every query failed, `first()` throws
        // `NoSuchElementException`.
        val totalPage = results.filterNotNull().first().total
        val items = novels.map { novel ->
            val cdnDomain = cdnConfig.novelCdnDomain
            val buyAll = checkNotNull(novel.buyAll).toInt()
            val id = checkNotNull(novel.id)
            val title = checkNotNull(novel.title)
            val categoryName = checkNotNull(novel.categoryName)
            val categoryId = checkNotNull(novel.categoryId)
            // Built lazily like the chapter URLs, so it follows the current CDN domain.
            val coverUrl = { cdnDomain.value?.let { "https://${it.host()}/${novel.id}" } }
            val chapterCount = novel.chapterCount ?: 0
            val novelCode = checkNotNull(novel.novelCode)
            // Only the value 1 counts as favorite.
            val isFavorite = novel.favorite == 1
            val favoriteCount = checkNotNull(novel.favoriteCount).toInt()
            // The id "0" means no chapter has been read.
            val lastReadChapterId = novel.lastReadChapterId?.takeIf { it != "0" }
            // A serial value of 1 picks the first label. Any other value, including null, picks
            // the second.
            val serialStatus = if (novel.serial == 1) "連載中" else "完結"
            val summary = checkNotNull(novel.summary)
            val tagIds = novel.tagIds?.map { TagId(it) } ?: emptyList()
            val tagNames = novel.tagNames ?: emptyList()
            val viewCount = checkNotNull(novel.viewCount).toInt()
            val author = checkNotNull(novel.author)
            NovelInfo(
                buyAll, id, coverUrl, title, categoryName, NovelType, chapterCount, novelCode, isFavorite,
                favoriteCount, categoryId, lastReadChapterId, serialStatus, summary, tagIds, tagNames, viewCount,
                author,
            )
        }

        // The per-novel flows are updated only when the request carries a flag.
        val value = request.flag
        if (value != null) {
            for (comic in items) {
                getNovelFlow(comic.id).value = comic
            }
        }
        // Reports the request's own page and pageSize, not the chunk size.
        return Pagination(request.page, totalPage, request.pageSize, items)
    }

    /**
     * A missing setting counts as 20. The result stays within 16..30, so 30 stays 30.
     */
    override suspend fun increaseFontSize() {
        val next = (serviceLocator.getIntegerByKey("novel-setting-keys-font-size", 20).first() ?: 20) + 1
        val coerced = next.coerceIn(16, 30)
        serviceLocator.setIntegerByKey("novel-setting-keys-font-size", coerced)
    }

    override suspend fun loadNovels(key: String) {
        // Each page goes through `fetchComics`, including its splitting into sub-queries.
        val loader = PagedLoader { page: Int -> fetchComics(NovelRequest(page = page, id = key)).items }
        val value = mutableListOf<NovelInfo>()
        value.addAll(loader.loadAll())
        novelsFlow.value = value
    }

    override suspend fun syncNovelStates(id: String) {
        // With pageSize 1, a single query is made and at most one item is returned.
        val novels = fetchComics(NovelRequest(page = 1, pageSize = 1, type = 2, id = id))
        for (novel in novels.items) {
            val syncValue = novel
            // Always overwrites the cached novel with the fresh one.
            getNovelFlow(syncValue.id).value = syncValue
            // find readPositionStates exist id, if not exits put from syncValue
            getReadPositionFlow(id).let {
                if (it.value == null) {
                    it.value = syncValue.favoriteCount
                }
            }

            unreadCountStates.getOrPut(ChapterKey(id)) { MutableStateFlow(null) }.let {
                if (it.value == null) {
                    it.value = syncValue.viewCount
                }
            }
        }
    }

    /**
     * The count never goes below 0. A count of 1 becomes 0, and 0 or null also becomes 0.
     */
    override suspend fun removeFavorite(id: String) {
        val key = dispatcher.fetchAccessToken()
        accountService.unfavoriteNovel(key, id)
        val novel = getNovelFlow(id).value
        if (novel != null) {
            getNovelFlow(id).value = novel.copy(isFavorite = false)
        }
        val flow = getReadPositionFlow(id)
        val current = flow.value ?: 0
        val value = current.minus(1).takeIf { it > 0 } ?: 0
        flow.value = value
    }

    /**
     * The local count goes up only if it already has a value, such as one seeded by
     * `syncNovelStates`. A null count stays null.
     */
    override suspend fun incrementProgress(id: String, page: String) {
        val key = dispatcher.fetchAccessToken()
        accountService.reportReadProgress(key, page)
        val value = unreadCountStates.getOrPut(ChapterKey(id)) { MutableStateFlow(null) }
        value.let { flow ->
            flow.value?.let {
                flow.value = flow.value!!.plus(1)
            }
        }
    }

}
