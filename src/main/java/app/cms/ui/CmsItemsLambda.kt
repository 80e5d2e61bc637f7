/*
 * Renders one entry of a lazy list of CMS videos, chosen by a mode fixed when the object is built.
 * Mode 0 draws a single padded cover; any other mode draws a row of two equal-width slots. The
 * caller builds the object once with the list and calls it for each index. Every cover sends taps
 * to the shared onClick with the tag cms_click.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.VideoItem
import app.video.ui.VideoCover
import app.theme.LocalSpacing

/**
 * The items list must match the mode. With mode 0 each entry is a VideoItem; otherwise each entry
 * is a List of VideoItem. A mismatch fails at the cast.
 */
class CmsItemsLambda(
    private val items: List<Any>,
    private val modifier: Modifier,
    private val onClick: (VideoItem) -> Unit,
    private val mode: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The theme's content padding is read on every call and applied outside the cover or row.
        val pad = LocalSpacing.current.contentPadding
        when (mode) {
            0 -> VideoCover(
                modifier = modifier.padding(pad),
                video = items[index] as VideoItem,
                tag = "cms_click",
                onClick = onClick
            )
            else -> {
                // each item is a row of one or two videos; a single video is padded with an empty slot
                val pair = items[index] as List<VideoItem>
                // The row list must hold at least one video, because first() throws on an empty
                // list.
                androidx.compose.foundation.layout.Row(modifier.padding(pad)) {
                    VideoCover(
                        modifier = Modifier.weight(1f),
                        video = pair.first(),
                        tag = "cms_click",
                        onClick = onClick
                    )
                    // The 8 dp gap is placed even when there is one video, so a lone cover keeps
                    // the same width as the left cover in a two-video row.
                    Spacer(Modifier.width(8.dp))
                    if (pair.size == 2)
                        VideoCover(
                            modifier = Modifier.weight(1f),
                            video = pair.last(),
                            tag = "cms_click",
                            onClick = onClick
                        )
                    else
                        Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
