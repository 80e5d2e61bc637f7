package app.prefs

import app.announcement2.CdnRouteChecker
import app.model.BucketSiteName
import domain.ConfigProvider
import kotlinx.coroutines.flow.Flow

/** Reloads the CDN host lists of [configProvider] and reads its preview CDN. */
class DetailUseCase(@JvmField val configProvider: ConfigProvider) {

    /** The preview CDN in use. */
    fun cleanDetailsRecord(): Flow<BucketSiteName?> = configProvider.previewDomain

    /** Re-reads system/domain; returns every host of the lists it got. */
    suspend fun load(): Set<BucketSiteName> = (configProvider as CdnRouteChecker).refreshHostLists()
}
