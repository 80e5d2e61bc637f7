/*
 * Renders one cell of a paged video list. The cell shows the item's cover, optionally overlaid
 * with a large 1-based index when the showItemIndex setting is on, and after every fourth item a
 * banner chosen round-robin from banners. The invoke operator is a BoxScope extension, so a caller
 * needs a BoxScope receiver plus the item's index and data. A tap on the cover passes the original
 * MediaItem to onVideoClick, not the converted video item.
 */
package app.video.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.MediaItem
import app.ui.component.AppSettingsLocal
import app.banner.BannerData
import app.ads.AdConfig
import app.advertisement.VideoCard
import app.model.toVideoItem

class VideoPaginationItemContent(
    val banners: List<BannerData>,
    val onVideoClick: (MediaItem) -> Unit
) {
    @Composable
    operator fun BoxScope.invoke(index: Int, data: MediaItem) {
        val selectionMode = AppSettingsLocal.current.showItemIndex

        // 使用 Column 垂直堆疊封面與廣告
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box lets the index Text stack on top of the cover and center itself with align.
            Box(
                modifier = Modifier
            ) {
                VideoCover(
                    modifier = Modifier.fillMaxWidth(),
                    item = data.toVideoItem(),
                    onClick = { onVideoClick(data) }
                )
                // 在影片上顯示索引編號
                if (selectionMode) {
                    // index is zero-based, so index 0 is shown as "1".
                    Text(
                        text = "${index + 1}",
                        color = Color.White,
                        fontSize = 44.sp,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            // 每 4 個項目後插入廣告
            if ((index + 1) % 4 == 0) {
                // With no banners, nothing is inserted, and the modulo on the next line never
                // divides by zero.
                if (banners.isNotEmpty()) {
                    // index 3 gives 0 and index 7 gives 1. With two banners, index 11 gives 2 % 2
                    // = 0, wrapping back to the first banner.
                    val bannerIndex = (index / 4) % banners.size
                    // The ad spans the cell width, and its height follows the SectionMore aspect
                    // ratio.
                    VideoCard(
                        banner = banners[bannerIndex],
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(AdConfig.SectionMore.aspectRatio()),
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            }
        }
    }
}
