package app.cms2

import app.cms.channel.PublishApi
import app.cms.model.CMSPublishResult
import app.model.AppInfo
import app.remote.ApiRequests
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import domain.ApiClient
import domain.fetchAccessToken

/**
 * The CMS navigation as the launch reads it: the site's published pages (cms/publish/result_v7),
 * fetched with the device's token. The CMS area's CmsRepository builds its navigation items on them.
 */
class PublishedNavigation(
    private val remote: RemoteRepository,
    private val retrofit: RetrofitProvider,
    private val tokens: ApiClient,
    private val appInfo: AppInfo,
) : CmsApi {
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadNavigationList(): NavigationPage {
        val api = retrofit.createRetrofit(remote.resolveHost()).create(PublishApi::class.java)
        val header = with(ApiRequests) { tokens.fetchAccessToken().bearerHeader() }
        return api.fetchResultV7(header, appInfo.site.id) as List<CMSPublishResult>
    }
}
