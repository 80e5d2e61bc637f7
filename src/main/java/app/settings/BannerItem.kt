package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.advertisement.VideoCard
import app.banner.BannerData

/** The look of a banner in the app centre's lists: rounded corners. */
val bannerItemModifier: @Composable Modifier.() -> Modifier = { clip(RoundedCornerShape(8.dp)) }

/** One banner of the app centre: its picture; a tap hands it to [clickListener]. */
@Composable
fun BannerItem(modifier: Modifier, data: BannerData, clickListener: () -> Unit) {
    VideoCard(banner = data, modifier = modifier.clickable(onClick = clickListener))
}
