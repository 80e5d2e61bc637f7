package app.announcement2

import app.data.ApiClient
import app.data.ConfigProvider
import app.data.ContentQuery
import app.model.Pagination
import app.remote.NovaRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 演員列表加載器 */
class ContentLoader(val repository: NovaRemoteDataSource, val client: ApiClient, val config: ConfigProvider) {
    /**
     * verified is sent as 1 only when true; false and null both omit it. Mapping runs on
     * Dispatchers.IO after the fetch returns.
     */
    suspend fun loadContent(query: ContentQuery) =
        repository.getActors(
            android.support.v4.media.session.b_2.o(client), query.page, query.sort, query.keyword, query.tags, if (query.verified == true) 1 else null
        ).let { dto ->
            Pagination(dto.page, dto.total, dto.pageSize, withContext(Dispatchers.IO) { ActorListMapper(dto, this@ContentLoader).map() })
        }
}
