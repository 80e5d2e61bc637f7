package usecase

import app.announcement2.CdnRouteChecker
import domain.ConfigProvider
import app.model.BucketSiteName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** The CDN hosts the player plays from: the preview host and the full (original) video host. */
class GetPlaybackHostsUseCase(private val config: ConfigProvider) {
    /** The full-video host; a CDN switch sets it anew. */
    val fullHost: StateFlow<BucketSiteName> get() = (config as CdnRouteChecker).mainCdn

    /** The preview host. */
    val previewHost: Flow<BucketSiteName?> get() = config.previewDomain

    /** Every full-video host the server lists, in its order. */
    val fullHosts: StateFlow<List<BucketSiteName>> get() = (config as CdnRouteChecker).mainHosts

    suspend operator fun invoke(): PlaybackHosts = PlaybackHosts(
        preview = config.previewDomain.first()?.value ?: "",
        full = (config as CdnRouteChecker).mainCdn.value.value,
    )
}

data class PlaybackHosts(val preview: String, val full: String)
