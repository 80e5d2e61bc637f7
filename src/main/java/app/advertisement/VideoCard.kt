package app.advertisement

import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.AdvertisementBanner
import app.banner.BannerData
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import org.koin.compose.koinInject
import app.image.ComposeCache
import app.video.ui.compose

/** An ad banner: its downloaded image, filling the card; nothing until the file is there. */
@Composable
fun VideoCard(
    banner: BannerData,
    modifier: Modifier = Modifier,
) {
    val file by banner.iconFile.collectAsStateWithLifecycle()
    file?.let {
        ComposeCache.CachedImage(
            model = it,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}

/** The personal centre's ads, one card under another; a tap opens the ad through [AdClickHandler]. */
@Composable
fun VideoCard(cardItem: List<BannerData>, modifier: Modifier, cardShape: Shape, contentPadding: PaddingValues) {
    val clickHandler = koinInject<AdClickHandler>()
    AdvertisementBanner(cardItem, modifier, cardShape, contentPadding) { clickHandler.onAdvertisementClick(it) }
}

/** The banner's card clipped to [shape]. */
@Composable
fun VideoCard(banner: BannerData, modifier: Modifier, shape: Shape) =
    VideoCard(banner, modifier.clip(shape))

/** The compiled form of the banner card's call (composer and masks by hand), as the discover grid's item calls it. */
fun VideoCard(banner: BannerData, modifier: Modifier?, placeholder: Any?, shape: Shape, onClick: Any?, contentScale: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    composer.compose { VideoCard(banner, modifier ?: Modifier, shape) }
