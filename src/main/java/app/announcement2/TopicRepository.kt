package app.announcement2

import app.model.Topic2
import app.remote.AccountService
import domain.ApiClient
import domain.ConfigProvider

/** 主題資料來源：api 查詢，tagStore 提供權杖，config 提供預覽網域 */
class TopicRepository(
    val api: AccountService,
    val tagStore: ApiClient,
    val config: ConfigProvider,
) {
    private var topics: List<Topic2>? = null

    /** The short videos' topics (first 100), fetched once and kept until a forced reload. */
    suspend fun refreshTopics(forceReload: Boolean): List<Topic2> =
        topics?.takeUnless { forceReload }
            ?: api.getTopics(android.support.v4.media.session.b_2.o(tagStore), 1, 100, null).items
                .map { Topic2(checkNotNull(it.id), it.name.orEmpty()) }.also { topics = it }

    /** Loads the topics into the cache. */
    suspend fun loadAll() {
        refreshTopics(false)
    }
}
