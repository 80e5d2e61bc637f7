/*
 * Derives a working domain from the bucket, site id and OSS domain, fetches the remote
 * configuration from it, and flattens every provider's domains into external hotlines. The
 * configuration, hotlines and working domain come back together, or null on failure.
 */
package app.announcement2

import app.model.BucketSiteName
import app.model.DomainSource
import app.model.Hotline
import app.remote.RemoteConfigFetcher
import com.evtanex.nova.data.json.ApiRemoteConfiguration
import kotlin.coroutines.cancellation.CancellationException

/** 远程配置加载器 */
class RemoteConfigLoader(
    private val bucket: String,
    private val siteId: Int,
    private val domain: String,
    private val config: ApkUpdateManager,
) {
    /**
     * Any Throwable other than cancellation, Errors included, is logged as a warning and turns into
     * null, so callers must handle a missing result.
     */
    suspend fun load():
            kotlin.Triple<ApiRemoteConfiguration, List<Hotline>, BucketSiteName>? {
        val ossUrl = domain
        return try {
            // take keeps the first siteId characters, e.g. bucket "abcdef" with siteId 3 gives
            // "abc"; a negative siteId throws and ends in null.
            val bucketSiteName = bucket.take(siteId)
            ossLogger().info("加密後 encryptedBucketSiteName($siteId)=$bucketSiteName, ossUrl=$ossUrl")
            val str = "${bucketSiteName}.${ossUrl}/${bucketSiteName}"
            val normalWorkingDomain = BucketSiteName(str.replace("https://", "").replace("http://", "").trim())
            val remoteConfiguration: ApiRemoteConfiguration=
            RemoteConfigFetcher.fetch(config.dataSource,normalWorkingDomain,bucketSiteName)
            // A null provider list gives an empty hotline list rather than failing.
            val providers=remoteConfiguration.providers ?: emptyList()
            val domains = providers.flatMap { provider ->
                provider.domains.map {
                    val normalizedDomain = BucketSiteName(it
                        .replace("https://", "")
                        .replace("http://", "")
                        .trim()
                    )
                    Hotline(
                        domain = normalizedDomain,
                        source = DomainSource.External,
                        returnCloud = provider.toCloud()
                        )
                }
            }
            Triple(
                remoteConfiguration,
                domains,
                normalWorkingDomain
            )
        } catch (t: Throwable) {
            // Rethrown so coroutine cancellation still propagates instead of turning into null.
            if (t is CancellationException) throw t
            val msg = "OSS failed [$ossUrl]: ${t.localizedMessage}"
            ossLogger().warn(msg)
        null
        }
    }
}
