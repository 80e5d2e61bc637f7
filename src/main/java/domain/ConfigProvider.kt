package domain

import app.model.BucketSiteName
import kotlinx.coroutines.flow.Flow

/** The CDN hosts in use, one per kind, as flows; CdnRouteChecker provides them. */
interface ConfigProvider {
    val previewDomain: Flow<BucketSiteName?>
    val imageBaseUrl: Flow<BucketSiteName?>
    val comicCdnRef: Flow<BucketSiteName?>
    val novelCdnDomain: Flow<BucketSiteName?>
    val downloadDomains: Flow<List<BucketSiteName>?>
}
