/*
 * Fetches the site's CMS navigation list through a PublishApi made from a Retrofit client for the
 * host that apiService resolves. It sends the token as a bearer header with the site id and picks
 * the endpoint by layout version. Any failure is rethrown as the exception that mapException
 * gives.
 */
package app.remote

import app.cms.channel.PublishApi
import app.cms.model.CMSPublishResult
import app.drawable.ChannelConfig
import app.model.AccessToken
import app.remote.ApiRequests.bearerHeader
import java.io.IOException

/** The navigation list of the site, published for the given CMS layout version. */
@Throws(IOException::class)
suspend fun AccountService.fetchNavigation(token: AccessToken, version: ChannelConfig): List<CMSPublishResult> {
    try {
        val api = apiService.container.createRetrofit(apiService.resolveHost()).create(PublishApi::class.java)
        val auth = token.bearerHeader()
        val siteId = settings.site.id
        // This when is returned as a value and has no else branch, so a new ChannelConfig value
        // will not compile until it gets an endpoint here.
        return when (version) {
            ChannelConfig.V7 -> api.fetchResultV7(auth, siteId)
            ChannelConfig.V6 -> api.fetchResultV6(auth, siteId)
            ChannelConfig.V5 -> api.fetchResultV5(auth, siteId)
            ChannelConfig.V4 -> api.fetchResultV4(auth, siteId)
            ChannelConfig.V2 -> api.fetchResultV2(auth, siteId)
        }
    } catch (e: Throwable) {
        throw e.mapException()
    }
}
