package app.announcement2

import domain.ApiClient
import domain.ConfigProvider
import domain.ContentQuery
import app.model.Pagination
import app.remote.AccountService as NovaRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 演員列表加載器 */
class ContentLoader(val repository: NovaRemoteDataSource, val client: ApiClient, val config: ConfigProvider) {
    /**
     * isCompleted is sent as 1 only when true; false and null both omit it. Mapping runs on
     * Dispatchers.IO after the fetch returns.
     */
    suspend fun loadContent(query: ContentQuery) =
        repository.getActors(
            android.support.v4.media.session.b_2.o(client), query.page, query.pageSize, query.query, query.tags, if (query.isCompleted == true) 1 else null
        ).let { dto ->
            Pagination(dto.current, dto.total, dto.pageSize, withContext(Dispatchers.IO) { ActorListMapper(dto, this@ContentLoader).map() })
        }
}
