package usecase

import app.announcement2.CdnRouteChecker
import domain.ConfigProvider
import kotlinx.coroutines.flow.first

/** The CDN hosts the player plays from: the preview host and the full (original) video host. */
class GetPlaybackHostsUseCase(private val config: ConfigProvider) {
    suspend operator fun invoke(): PlaybackHosts = PlaybackHosts(
        preview = config.previewDomain.first()?.value ?: "",
        full = (config as CdnRouteChecker).mainCdn.value.value,
    )
}

data class PlaybackHosts(val preview: String, val full: String)
