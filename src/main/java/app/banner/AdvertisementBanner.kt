/*
 * Banners go through VideoCard in a plain Column, so every banner is composed at once, with no
 * lazy loading.
 */
package app.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.advertisement.VideoCard

/** Ad banners one under another, each at its placement's aspect ratio; a tap hands it to [onClick]. */
@Composable
fun AdvertisementBanner(
    banners: List<BannerData>,
    modifier: Modifier,
    shape: Shape,
    contentPadding: PaddingValues,
    onClick: (BannerData) -> Unit,
) {
    Column(modifier) {
        // Padding comes before the size, so the aspect ratio applies to the width inside the
        // padding. Clip comes before clickable, so the ripple stays inside the shape, and a tap on
        // the padding does not count as a click.
        banners.forEach { banner ->
            VideoCard(
                banner,
                Modifier.padding(contentPadding).fillMaxWidth().aspectRatio(banner.adConfig.aspectRatio())
                    .clip(shape).clickable { onClick(banner) },
            )
        }
    }
}
