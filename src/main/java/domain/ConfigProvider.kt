package domain

import app.model.BucketSiteName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The CDN hosts in use, one per kind, as flows; CdnRouteChecker provides them. */
interface ConfigProvider {
    val previewDomain: Flow<BucketSiteName?>
    val imageBaseUrl: Flow<BucketSiteName?>
    val comicCdnRef: Flow<BucketSiteName?>
    val novelCdnDomain: StateFlow<BucketSiteName?>
    val downloadDomains: Flow<List<BucketSiteName>?>
}
