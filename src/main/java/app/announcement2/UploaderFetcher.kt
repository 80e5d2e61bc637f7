/*
 * Fetches one page of entries from the remote account service using the access token held by the
 * local source. Each entry is mapped to an Uploader2, with defaults for missing fields and
 * absolute icon and cover paths built from the configured image base URL. The results are
 * collected into a persistent set, so entries that are equal as Uploader2 objects appear once.
 */
package app.announcement2

import com.evtanex.nova.data.json.Uploader
import domain.ConfigProvider
import domain.ApiClient as SessionRepository
import domain.fetchAccessToken
import app.cms.channel.PublishCollector
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import app.model.Uploader2
import app.remote.AccountService as NovaRemoteDataSource

class UploaderFetcher(
    private val remoteSource: NovaRemoteDataSource,
    private val localSource: SessionRepository,
    private val config: ConfigProvider
) {

    /**
     * A null id in any entry throws IllegalStateException and fails the whole call. A null name,
     * description or iconPath becomes an empty string, and null counts become 0. PublishCollector
     * receives the raw, possibly null, icon and cover paths.
     */
    suspend fun fetchUploaders(): PersistentSet<Uploader2> {

        // Fetch uploaders from remote source
        val token = localSource.fetchAccessToken()
        // The page number 1 and size 500 are fixed, so each call requests the same single page.
        val response = remoteSource.getPagedVideos(token, 1, 500)

        // Convert to domain models
        val uploaders = response.items.map { item: Uploader ->
            Uploader2(
                id = item.id ?: error("Required value was null."),
                name = item.name ?: "",
                description = item.description ?: "",
                iconPath =  item.iconPath ?: "",
                absoluteIconPath = PublishCollector(config.imageBaseUrl,item.iconPath, 9),
                absoluteCoverPath = PublishCollector(config.imageBaseUrl,item.coverPath, 9),
                fansCount = item.fansCount ?: 0,
                likeCount = item.likeCount ?: 0,
                favoriteCount = item.favoriteCount ?: 0
            )
        }.toPersistentSet()

        return uploaders
    }
}
