/*
 * Builds Retrofit service interfaces against a host chosen by resolveHost and caches them. In
 * proxy mode, signalled by listener.ipResolved, each call resolves the host from the stored
 * environment and builds a fresh service, leaving the caches untouched. Otherwise the first call
 * picks a random hotline, stores its name in hdlineName, and later calls reuse both that name and
 * the cached services. The cache fields are public and mutable, so nulling one forces a rebuild on
 * its next access.
 */
package app.remote

import app.cooperation.CooperationApi
import app.feed.CloudRouteLoader
import app.model.ConfigCallback
import app.model.NetworkException
import proxy.ProxyAddressResolver
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.first

class RemoteRepository(
    val container: RetrofitProvider,
    private val session: SettingsRepository,
    private val listener: ProxyAddressResolver?,
    private val settings: CloudRouteLoader
) {
    var _api: ApiService? = null
    var apiInfo: AnnouncementApi? = null
    var apiService: FavoriteApi? = null
    var hdlineName: String? = null

    suspend fun fetchConfig(): ApiService {
        if (listener?.ipResolved == true) {
            // Proxy mode skips the cache so each call uses the currently resolved server.
            return container.createRetrofit(resolveHost()).create(ApiService::class.java)
        }
        if (_api == null) {
            val baseUrl = resolveHost()
            // The service keeps the base URL it was built with; changing hdlineName later does not
            // rebuild an already cached _api.
            _api = container.createRetrofit(baseUrl).create(ApiService::class.java)
        }
        logger.debug("getApi: ${hdlineName ?: "null"}")
        // checkNotNull gives a non-null return because a var property cannot be smart-cast.
        return checkNotNull(_api)
    }

    suspend fun fetchProfile(): AnnouncementApi {
        if (listener?.ipResolved == true) {
            return container.createRetrofit(resolveHost()).create(AnnouncementApi::class.java)
        }
        if (apiInfo == null) {
            apiInfo = container.createRetrofit(resolveHost()).create(AnnouncementApi::class.java)
        }
        return checkNotNull(apiInfo)
    }

    suspend fun fetchService(): FavoriteApi {
        if (listener?.ipResolved == true) {
            return container.createRetrofit(resolveHost()).create(FavoriteApi::class.java)
        }
        if (apiService == null) {
            apiService = container.createRetrofit(resolveHost()).create(FavoriteApi::class.java)
        }
        return checkNotNull(apiService)
    }

    /**
     * This service is never cached, so a new CooperationApi is built on every call, even outside
     * proxy mode.
     */
    suspend fun fetchCooperationApi(): CooperationApi =
        container.createRetrofit(resolveHost()).create(CooperationApi::class.java)

    // Resolves the server for the stored environment, falling back to Production.
    private suspend fun resolveProxyHost(): String? {
        val env = session.environmentFlow.first() ?: ConfigCallback.Production
        return listener?.resolveServer(env)
    }

    // In proxy mode the host is resolved on every call; otherwise a random hotline is picked once and cached.
    suspend fun resolveHost(): String {
        if (listener?.ipResolved == true) {
            val cfg = resolveProxyHost()
            // A null result from the resolver becomes a NetworkException.
            return cfg ?: throw NetworkException()
        }
        var hl = hdlineName
        if (hl == null) {
            val flow = settings.hotlineFlow
            // The current hotline list is read once, then one entry is picked at random.
            val sel = flow.first().randomOrNull()
            // An empty list leaves hdlineName null, so the next call reads the list again rather
            // than caching the failure.
            hdlineName = sel?.name
            hl = hdlineName
        }
        return hl ?: throw NetworkException()
    }
}
