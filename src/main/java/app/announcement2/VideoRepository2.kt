/*
 * Serves paged video and producer lists from the remote account service, and keeps one observable
 * state per video token so that screens see updates. getVideos and getShortVideos split a
 * requested page size into parallel batches of at most 100, join the results in order, and turn
 * each remote item into a MediaItem. getVideos can also push its results into the per-token state
 * flows. The favorite and like actions each call the service with a token from
 * b_2.o(requestExecutor) and then call publishVideo, which fetches that single id again and pushes
 * it into its flow.
 */
package app.announcement2

import android.support.v4.media.session.b_2
import com.evtanex.nova.core.logging.NovaLogger
import domain.ApiClient
import domain.ConfigProvider
import domain.Playlist
import domain.PlaylistId
import domain.VideoDataSource
import domain.VideoQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.model.MediaItem
import app.model.Pagination
import app.model.Producer
import app.model.Token
import app.remote.ApiRequests
import app.remote.AccountService
import app.util3.VideoQuery as ShortVideoQuery
import request.ProducerQuery
import util.toMediaItem
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VideoRepository(
    private val api: AccountService,
    private val requestExecutor: ApiClient,
    private val settings: ConfigProvider
) : VideoDataSource {

    private val useCache = false
    private val useSizeCache = false
    private val logger by NovaLogger()
    /**
     * durationFor and sizeFor fill these maps; once a token has a value, it keeps that first
     * value.
     */
    private val durations = mutableMapOf<Token, Int>()
    private val sizes = mutableMapOf<Token, Int>()

    /**
     * Holds one flow per token. A flow is created the first time it is requested and is never
     * removed, and getVideos and publishVideo write into it.
     */
    private val stateFlows = mutableMapOf<Token, MutableStateFlow<MediaItem?>>()
    private val pending = mutableMapOf<Token, Any?>()

    /** The lists queued for the short-video player (VideoQueue puts, PlaylistRemover takes). */
    val playlists = mutableMapOf<PlaylistId, Playlist>()

    suspend fun refreshVideo(videoId: String) {
        val token = b_2.o(requestExecutor)
        ApiRequests.addFavorite(api, token, videoId)
        publishVideo(videoId)
    }

    /**
     * Any failure from the token call or from sendFeedback is thrown again as a RuntimeException,
     * with the original failure as its cause.
     */
    suspend fun purchaseProduct(productId: String) {
        runCatching {
            val token = b_2.o(requestExecutor)
            api.sendFeedback(token, productId)
        }.getOrElse { throw RuntimeException("購買商品失敗", it) }
    }

    suspend fun refreshPlaylist(videoId: String) {
        val token = b_2.o(requestExecutor)
        api.removeFavorite(token, videoId)
        publishVideo(videoId)
    }

    /**
     * Returns the same flow for a given token on every call, so a collector and a later writer
     * share it. A new flow holds null until a fetch fills it.
     */
    fun stateFlowFor(id: Token): MutableStateFlow<MediaItem?> {
        return stateFlows.getOrPut(id) {
            MutableStateFlow<MediaItem?>(null)
        }
    }

    /**
     * The first call for a key stores a random number in 100..4999, and later calls return that
     * same number.
     */
    fun sizeFor(key: Token): Int = sizes.getOrPut(key) { Random.nextInt(100, 5000) }

    /**
     * Works like sizeFor, but draws from the range 5000..99999.
     */
    fun durationFor(key: Token): Int = durations.getOrPut(key) { Random.nextInt(5000, 100000) }

    override suspend fun getShortVideos(query: VideoQuery): Pagination<MediaItem> {
        val pageSize = 100
        // This is ceiling division. A pageSize of 250 gives 3 batches, fetched as page, page+1 and
        // page+2, and the last batch holds 250 - 200 = 50. A pageSize of 0 gives an empty page
        // range and no requests.
        val fullPages = (query.pageSize + pageSize - 1) / pageSize
        val lastBatchSize = query.pageSize - (fullPages - 1) * pageSize
        val startPage = query.page
        val endPage = startPage + fullPages - 1

        val qList = (startPage..endPage).map { page ->
            query.copy(page = page, pageSize = if (page == endPage) lastBatchSize else pageSize)
        }
        logger.debug("getShortVideos: qList=$qList")

        // All batches run at the same time on Dispatchers.Default. awaitAll returns their results
        // in page order, so items stay in request order, and it fails if any batch fails.
        val resultsList = withContext(Dispatchers.Default) {
            qList.map { q ->
                async {
                    api.searchVideos(b_2.o(requestExecutor), ShortVideoQuery(q.page, q.pageSize, name = q.id, tags = q.actors, actors = q.producers, extra = q.tags, keyword = q.keyword, orderBy = q.orderBy,
                        log = q.watchHistory, official = q.buyHistory, hot = q.favoriteHistory, top = q.likeHistory, channel = q.uploader))
                }
            }.awaitAll()
        }

        // Null batch results are skipped. The reported total comes from the last non-null batch,
        // or is 0 if there is none.
        val items = resultsList.filterNotNull().flatMap { it.items }

        return Pagination(
            current = query.page,
            total = resultsList.filterNotNull().lastOrNull()?.total ?: 0L,
            pageSize = query.pageSize,
            data = items.map {
                // A remote item without an id throws IllegalStateException, which fails the whole
                // page.
                val token = Token(checkNotNull(it.id))
                // While the cache flags are off, a missing duration or size becomes 0.
                val duration = if (useCache) durationFor(token) else it.duration ?: 0
                val size = if (useSizeCache) sizeFor(token) else it.size ?: 0
                it.toMediaItem(settings, duration, size)
            }
        )
    }

    /** The first page of the video list, as the launch warms it up. */
    suspend fun loadItems(): Pagination<MediaItem> = getVideos(VideoQuery())

    override suspend fun getVideos(query: VideoQuery): Pagination<MediaItem> {
        val start = System.currentTimeMillis()
        val pageSize = 100
        val fullPages = (query.pageSize + pageSize - 1) / pageSize
        val lastBatchSize = query.pageSize - (fullPages - 1) * pageSize
        val startPage = query.page
        val endPage = startPage + fullPages - 1

        // 批量请求
        val qList = (startPage..endPage).map { page ->
            query.copy(page = page, pageSize = if (page == endPage) lastBatchSize else pageSize)
        }
        logger.debug("getVideos: qList=$qList")
        val resultsList = withContext(Dispatchers.Default) {
            qList.map { q ->
                async {
                    // Uses the same batching and concurrency as getShortVideos, but sends a null
                    // keyword, include or orderBy as an empty string.
                    api.searchVideosAdvanced(
                        b_2.o(requestExecutor), q.page, q.pageSize, q.id, q.type, q.actors, null, q.paymentType, q.producers, q.regions,
                        q.tags, q.keyword ?: "", q.include ?: "", q.orderBy ?: "", q.watchHistory, q.buyHistory, q.favoriteHistory, q.likeHistory, null, null, null, false, false
                    )
                }
            }.awaitAll()
        }
        // The time is measured from entry, so it covers building the batches and all the requests,
        // and it is logged as a Duration.
        val elapsed = System.currentTimeMillis() - start
        logger.info("getVideos: ${elapsed.toDuration(DurationUnit.MILLISECONDS)}")

        // 解析结果
        val items = resultsList.filterNotNull().flatMap { it.items }
        val lastBatch = resultsList.filterNotNull().lastOrNull()
        val clientBindCode = lastBatch?.total ?: 0L

        val videos = items.map { item ->
            val token = Token(checkNotNull(item.id))

            // 如果启用 useCache，则尝试从缓存获取时长信息
            val duration = if (useCache) {
                durationFor(token)
            } else {
                item.duration ?: 0
            }

            // 启用 useSizeCache 时从缓存获取，否则使用原始尺寸
            val size = if (useSizeCache) {
                sizeFor(token)
            } else {
                item.size ?: 0
            }

            item.toMediaItem(settings, duration, size)
        }

        // 更新 StateFlow，如果 shouldUpdateState 为 true
        if (query.shouldUpdateState) {
            // This runs after every batch has returned. A later fetch of the same id overwrites
            // the flow's value.
            videos.forEach { item ->
                stateFlowFor(Token(item.id)).value = item
            }
        }

        return Pagination(
            current = query.page,
            total = clientBindCode,
            pageSize = query.pageSize,
            data = videos
        )
    }


    /**
     * Calls likeVideo, then publishVideo, so that observers of this id receive the item fetched
     * again.
     */
    suspend fun reloadVideo(videoId: String) {
        val token = b_2.o(requestExecutor)
        api.likeVideo(token, videoId)
        publishVideo(videoId)
    }

    /**
     * Fetches page 1 with size 1 for this id with type 2. Because shouldUpdateState is set,
     * getVideos writes the flows too.
     */
    suspend fun publishVideo(id: String) {
        val pagination = getVideos(
            VideoQuery(1, 1, id, type = 2, shouldUpdateState = true)
        )
        pagination.items.forEach {
            stateFlowFor(Token(it.id)).value = it
        }
    }

    suspend fun refreshChannel(channelId: String) {
        val token = b_2.o(requestExecutor)
        ApiRequests.removeFavorite(api, token, channelId)
        publishVideo(channelId)
    }

    /**
     * Only calls addWatchHistory; nothing is fetched or published.
     */
    override suspend fun loadRelated(videoId: String) {
        val token = b_2.o(requestExecutor)
        api.addWatchHistory(token, videoId)
    }

    /** Producers kept by id; the filter's producer options use them when there are any. */
    val producerMap = mutableMapOf<String, Producer>()

    /** One page of producers; the listing has no account or name filter here. */
    suspend fun getProducers(query: ProducerQuery): Pagination<Producer> {
        val token = b_2.o(requestExecutor)
        // Two of the service's arguments are sent as empty strings.
        val page = api.getPageList(token, query.page, query.pageSize, "", query.id, "")
        // A producer without an id throws IllegalStateException, and a missing name becomes an
        // empty string.
        return Pagination(page.current, page.total, page.pageSize, page.items.map { Producer(checkNotNull(it.id), it.name.orEmpty()) })
    }
}
