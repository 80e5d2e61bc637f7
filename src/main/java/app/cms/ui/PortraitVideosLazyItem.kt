/*
 * Lays out one lazy-list row as a fixed number of equal-width portrait video covers. The row takes
 * its padding from the CMS theme locals and sets portrait orientation through
 * ProvideVideoCoverStyle. Clicks go to the captured handler with the "cms_click" tag.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.ComicList
import app.calreria.ClickActionHandler
import app.theme.CmsThemeLocals
import app.model.VideoItem
import app.video.ui.CoverOrientation
import app.video.ui.ProvideVideoCoverStyle
import app.video.ui.VideoCover

/** Lazy list item showing one row of portrait video covers; empty slots are filled with spacers. */
class PortraitVideosLazyItem(
    private val modifier: Modifier,
    private val columnCount: Int,
    private val videoItems: ComicList,
    private val clickListener: ClickActionHandler
) {

    @Composable
    operator fun invoke(p1: LazyItemScope?) {
        // The slot count comes from columnCount, not from the list size, so a short row keeps its
        // covers as wide as those in a full row.
        val maxItemsPerRow =        columnCount
        ProvideVideoCoverStyle(
            null, null,
            null, null,
            CoverOrientation.Portrait, null,
            null, null
        ) {
            val horizontalPadding = CmsThemeLocals.localThemeData.current.contentPadding
            Row(
                modifier = modifier.padding(horizontalPadding).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (index in 0 until maxItemsPerRow) {
                    // Slots past the end of the list get a weighted spacer instead: with 3 columns
                    // and two items, the third slot is an empty weight-1 spacer.
                    if (index < videoItems.size) {
                        // Items must be VideoItem instances, or this cast throws.
                        val videoItem = videoItems[index] as VideoItem
                        VideoCover(
                            Modifier.weight(1f), null,
                            videoItem, null,
                            "cms_click", clickListener
                        )
                    } else {
                        Spacer(Modifier.weight(1f))
                    }
                    // Gaps go only between slots: 3 columns get two 8 dp spacers and none after
                    // the last one.
                    if (index < maxItemsPerRow - 1) {
                        Spacer(Modifier.width(8.dp))
                    }
                }
            }
        }
    }
}
