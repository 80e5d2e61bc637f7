package app.announcement2

import app.model.BucketSiteName
import app.paging2.EndpointConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector on [BucketSiteName] that maps the site name to a full HTTPS URL and emits it
 * to [downstream], or emits null when the selected host of [config] is not configured.
 *
 * @property kind 0 = `https://<siteName><primaryHost>`, 1 = `https://<siteName><secondaryHost>`,
 *   2 = `https://<siteName><tertiaryHost>`, else `https://<siteName>/<path>`.
 */
internal class HttpsUrlMapper(
    private val downstream: FlowCollector<String?>,
    private val config: EndpointConfig,
    private val kind: Int
) : FlowCollector<BucketSiteName> {

    /**
     * Every element produces exactly one downstream emission; an unconfigured host emits null
     * rather than being skipped.
     */
    override suspend fun emit(value: BucketSiteName) {
        val siteName = value.host()
        val result = when (kind) {
            0 -> {
                val host = config.primaryHost()
                // Null and empty hosts are both treated as unconfigured, so no URL is built
                // without a host suffix.
                if (host != null && host.isNotEmpty()) "https://$siteName$host" else null
            }
            1 -> {
                val host = config.secondaryHost()
                if (host != null && host.isNotEmpty()) "https://$siteName$host" else null
            }
            2 -> {
                val host = config.tertiaryHost()
                if (host != null && host.isNotEmpty()) "https://$siteName$host" else null
            }
            else -> {
                val host = config.path()
                if (host != null && host.isNotEmpty()) "https://$siteName/$host" else null
            }
        }
        downstream.emit(result)
    }
}
