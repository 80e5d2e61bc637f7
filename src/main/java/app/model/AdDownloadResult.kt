package app.model

import app.ads.AdConfig
import kotlin.time.Duration

/** One ad picture download of the advertisement benchmark (AdvertisementBenchmarkScreen lists them). */
sealed interface ItemConfig {
    val config: AdConfig
    val source: String

    /** Where the picture lies: its URL. */
    val position: String get() = source
}

/** A finished download: its size in bytes, how long it took and when it finished. */
data class DownloadSuccess(
    override val config: AdConfig,
    override val source: String,
    val imageSize: Long,
    val downloadTime: Duration,
    val lastDownloadTime: Any,
) : ItemConfig {
    val size: Long get() = imageSize
    val watchTime: Any get() = lastDownloadTime
}

data class DownloadFailure(override val config: AdConfig, override val source: String, val error: Throwable) : ItemConfig {
    val message: String get() = error.toString()
}
