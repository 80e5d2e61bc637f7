/*
 * Renders one row of a list or grid, chosen by a fixed case number: a banner, a compact tag tile,
 * a video cover built from a media item, a video cover from a video item, or an uploader card with
 * cover, avatar, name and id. The caller fixes caseIndex for the whole list, so every entry in
 * items must be the type that case casts to. Every tap hands an object back through the single
 * onClick callback.
 */
package app.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import app.image.AvatarStyle
import app.banner.BannerData
import app.model.MediaItem
import app.model.Tag2 as TagItem
import app.model.Uploader2
import app.model.toVideoItem
import kotlinx.coroutines.flow.Flow
import app.settings.BannerItem
import app.settings.bannerItemModifier
import app.smile.AvatarImage
import app.model.VideoItem
import app.video.ui.VideoCover

class ListItemContent(
    private val items: List<Any?>,
    private val onClick: (Any?) -> Unit,
    private val caseIndex: Int,
) {

    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // Cases 3, 0, 1 and 2 map to fixed types; any other value, negatives included, falls to
        // the uploader card, so items must then hold Uploader2.
        when (caseIndex) {
            3 -> {
                // An entry of another type throws ClassCastException here; composed builds the
                // banner modifier only when it is applied to this element.
                val item = items[index] as BannerData
                BannerItem(
                    modifier = Modifier.composed(factory = bannerItemModifier).fillMaxWidth(),
                    data = item,
                    clickListener = { onClick(item) },
                )
            }
            0 -> {
                val item = items[index] as TagItem
                CompactTagTile(item = item, onTagItemClick = onClick)
            }

            1 -> {
                val item = items[index] as MediaItem
                // The media item is converted first, so onClick receives the converted VideoItem
                // rather than the original MediaItem.
                VideoCover(
                    item = item.toVideoItem(),
                    modifier = Modifier.width(160.dp),
                    styleProvider = null,
                    onClick = remember(onClick) { { video: VideoItem -> onClick(video) } },
                )
            }

            2 -> {
                val item = items[index] as VideoItem
                // The VideoItem passes straight through, with a fixed position value and an 8dp
                // end gap between neighbouring covers.
                VideoCover(
                    item = item,
                    onClick = onClick,
                    styleProvider = null,
                    position = "cms_click",
                    modifier = Modifier.padding(end = 8.dp).width(160.dp),
                )
            }


            else -> {
                val data = items[index] as Uploader2

                // The card is 100dp tall; clickable comes before padding, so the 8dp bottom gap is
                // still inside the tap area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .clickable { onClick(data) }
                        .padding(bottom = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The cover path flow is collected as state starting at null, so the cover
                    // first renders with no URL until the flow emits.
                    @Suppress("UNCHECKED_CAST")
                    val iconPath = (data.absoluteCoverPath as Flow<String?>).collectAsState(null).value
                    // Drawn first and filling the card, the cover sits beneath the row that
                    // follows.
                    AvatarImage(
                        imageUrl = iconPath,
                        modifier = Modifier.fillMaxSize(),
                    )
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon path follows the same pattern: null until its flow emits, then
                        // updated on each new value.
                        @Suppress("UNCHECKED_CAST")
                        val avatarPath = (data.absoluteIconPath as Flow<String?>).collectAsState(null).value
                        AvatarImage(
                            imageUrl = avatarPath,
                            style = AvatarStyle.SmileWithText,
                            placeholderSize = DpSize(42.dp, 34.dp),
                            modifier = Modifier.size(64.dp)
                                .clip(CircleShape).border(2.dp, Color.White, CircleShape),
                        )
                        // The half-transparent black backing gives the white name and id text a
                        // dark ground whatever the cover shows.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(start = 8.dp)
                                .background(Color.Black.copy(alpha = 0.5f))
                        ) {
                            Text(
                                text = data.name,
                                style = MaterialTheme.typography.body1.copy(color = Color.White)
                            )
                            Text(
                                text = data.id,
                                style = MaterialTheme.typography.caption.copy(color = Color.White),
                                modifier = Modifier.padding(top = 4.dp)
                            )
                        }
                    }
                }
            }
        }

    }
}
