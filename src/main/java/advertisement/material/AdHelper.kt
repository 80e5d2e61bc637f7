/*
 * Turns a material's numeric site type into an AdConfig, then picks the field that gives its
 * display time and derives the cache file name from its icon path. getDisplayDuration relies on
 * getAdConfig to choose which field to read.
 */
package advertisement.material

import app.ads.AdConfig
import com.evtanex.nova.core.logging.NovaLogger
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterial
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal val logger by NovaLogger()

/**
 * Only 1 through 15 have a match; any other value, such as 0 or 16, gives AdConfig.Unknown.
 */
internal fun getAdConfig(value: Int): AdConfig {
    return when (value) {
        1 -> AdConfig.AppSplash
        2 -> AdConfig.Channel
        3 -> AdConfig.Section
        4 -> AdConfig.SectionMore
        5 -> AdConfig.InSection
        6 -> AdConfig.VideoPlay
        7 -> AdConfig.Personal
        8 -> AdConfig.Popup
        9 -> AdConfig.ApplicationCenter
        10 -> AdConfig.ApplicationIcon
        11 -> AdConfig.DiscoverActorProducer
        12 -> AdConfig.ApplicationIconType2
        13 -> AdConfig.ApplicationIconType3
        14 -> AdConfig.ShortVideo
        15 -> AdConfig.Aladdin
        else -> AdConfig.Unknown
    }
}

/**
 * Uncaught exceptions from coroutines launched with this handler are discarded without logging.
 */
internal val imageCache = CoroutineExceptionHandler { _, _ -> }

/**
 * 廣告顯示時間
 *
 * 依廣告位置取 [OholoMaterial.countdown]、[OholoMaterial.playTime] 或 [OholoMaterial.carouselTime] 欄位
 *
 * @return 廣告秒數（Seconds）；其他廣告位置的廣告時間設定為 0
 */
internal fun getDisplayDuration(material: OholoMaterial): Duration {
    // A null field throws IllegalStateException; for example, a playTime of 5 gives 5 seconds.
    fun OholoMaterial.getDuration(seconds: Int?): Duration {
        return checkNotNull(seconds).seconds
    }

    // A null siteType throws here instead of giving Duration.ZERO.
    val siteType = checkNotNull(material.siteType)

    return when (getAdConfig(siteType)) {
        AdConfig.Popup -> material.getDuration(material.countdown)
        AdConfig.AppSplash -> material.getDuration(material.playTime)
        AdConfig.VideoPlay -> material.getDuration(material.playTime)
        AdConfig.Unknown -> Duration.ZERO
        AdConfig.ExitDialog ->
            material.getDuration(material.carouselTime)

        AdConfig.ShortVideo ->
            material.getDuration(material.carouselTime)

        else -> Duration.ZERO
    }
}

/**
 * "ads/x/icon.png" gives "icon.png"; a null path or a trailing slash gives an empty string.
 */
internal fun getIconFileName(material: OholoMaterial): String {
    return material.iconPath
        ?.split("/")
        ?.lastOrNull()
        .orEmpty()
}
