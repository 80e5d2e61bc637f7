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
