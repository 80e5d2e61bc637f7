/*
 * Draws a banner's VideoCard in a grid cell with 4dp padding, full width, 10dp rounded corners,
 * and a height set by the ad config's aspect ratio.
 */
package app.filter.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.advertisement.VideoCard
import app.banner.BannerData

class VideoAspectCard(
    private val video: BannerData,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Padding is applied first, so a 200dp cell gives 192dp of width, and a ratio of 1.6 then
        // makes the card 120dp tall; Compose's aspectRatio requires a ratio above zero.
        val modifier = Modifier.padding(4.dp).fillMaxWidth().aspectRatio(video.adConfig.aspectRatio())
        val shape = RoundedCornerShape(10.dp)
        VideoCard(video, modifier, shape = shape)
    }
}
