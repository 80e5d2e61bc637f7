package usecase

import app.model.ActorId
import app.model.CoinUnlock
import app.model.FreeUnlock
import app.model.Pagination
import app.model.VipUnlock
import app.remote.AccountService
import com.evtanex.nova.data.json.GetVideoResponse
import domain.ApiClient
import domain.VideoQuery
import kotlinx.coroutines.delay
import model.Video
import kotlin.math.pow

/** One page of long videos (GET video), tried again after a failure up to maxRetries times. */
class GetVideosUseCase(private val accountService: AccountService, private val apiClient: ApiClient) {
    private val logger = org.slf4j.LoggerFactory.getLogger(GetVideosUseCase::class.java)

    suspend operator fun invoke(query: VideoQuery, maxRetries: Int, retryCount: Int): Pagination<Video> {
        return try {
            val page = accountService.videoPage(apiClient, query)
            Pagination(page.current, page.total, page.pageSize, page.items.map { it.toVideo() })
        } catch (e: Throwable) {
            if (retryCount >= maxRetries) {
                logger.error("查詢影片失敗:$query, ${e.localizedMessage}")
                throw e
            }
            // The wait doubles with each attempt: 1, 2, 4 seconds.
            delay(2.0.pow(retryCount).toLong() * 1000)
            invoke(query, maxRetries, retryCount + 1)
        }
    }
}

/**
 * GET video for a query; the flags pick the member's own lists (bought, favourites) or only the
 * count of the matching videos.
 */
internal suspend fun AccountService.videoPage(
    apiClient: ApiClient,
    query: VideoQuery,
    onlyCount: Boolean = false,
    bought: Boolean = false,
    favorites: Boolean = false,
): Pagination<GetVideoResponse.Video> = searchVideosAdvanced(
    token = apiClient.fetchToken(false),
    page = query.page,
    number = query.pageSize,
    randomKey = query.id,
    type = query.type,
    arrange = query.actors,
    actors = null,
    filter = null,
    topics = query.producers,
    tags = null,
    domains = query.tags,
    keyword = query.keyword ?: "",
    label = "",
    orderBy = query.orderBy ?: "",
    log = false,
    official = bought,
    hot = favorites,
    top = false,
    orientation = null,
    date = null,
    pinned = onlyCount,
    vip = false,
    x18 = false,
)

/** payment_type 2 is unlocked with coins, 3 by VIP, anything else is free. */
internal fun GetVideoResponse.Video.toVideo(): Video = Video(
    id = checkNotNull(id),
    title = title ?: "",
    fullPath = fullPath ?: "",
    previewPath = previewPath ?: "",
    unlockState = when (paymentType) {
        3 -> VipUnlock.instance
        2 -> CoinUnlock(price ?: 0)
        else -> FreeUnlock.instance
    },
    tags = tagIds ?: emptyList(),
    actors = actorIds.orEmpty().map(::ActorId),
    producerId = producerId,
)
