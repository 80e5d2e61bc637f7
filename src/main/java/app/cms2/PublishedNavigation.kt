package app.cms2

import app.cms.toNavItem
import app.drawable.ChannelConfig
import app.drawable.ChannelId
import app.drawable.ChannelResult
import app.model.CMSSection
import app.remote.AccountService
import app.remote.fetchNavigation
import domain.ApiClient
import domain.ConfigProvider
import domain.fetchAccessToken

/**
 * The CMS navigation as the launch reads it: the site's published navigation list (cms/publish/result_v7),
 * fetched with the device's token. The channels load through the CMS area's CmsRepository, which takes
 * this binding once it is in the build.
 */
class PublishedNavigation(
    private val remote: AccountService,
    private val tokens: ApiClient,
    private val converter: ConfigProvider,
) : CmsApi {
    override suspend fun loadNavigationList(): NavigationPage =
        remote.fetchNavigation(tokens.fetchAccessToken(), ChannelConfig.V7).map { it.toNavItem(converter) }

    override suspend fun loadChannel(id: ChannelId, refresh: Boolean): ChannelResult? =
        throw UnsupportedOperationException("channels load through CmsRepository")

    override suspend fun updateSection(id: ChannelId, sectionId: String): ChannelResult? =
        throw UnsupportedOperationException("channels load through CmsRepository")

    override suspend fun countPagesByType(section: CMSSection): Int =
        throw UnsupportedOperationException("channels load through CmsRepository")

    override suspend fun countVideoPages(section: CMSSection): Int =
        throw UnsupportedOperationException("channels load through CmsRepository")

    override suspend fun countComicPages(section: CMSSection): Int =
        throw UnsupportedOperationException("channels load through CmsRepository")

    override suspend fun countNovelPages(section: CMSSection): Int =
        throw UnsupportedOperationException("channels load through CmsRepository")
}
