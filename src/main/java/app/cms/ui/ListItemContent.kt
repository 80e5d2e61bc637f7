/*
 * Draws the cell at one index of a lazy row, chosen by mode: mode 0 shows the entry as a VideoItem
 * in a portrait-cover item, and any other mode shows it as a clickable 64dp CMSIconUi icon.
 * captured holds the click callback, whose type also depends on the mode.
 */
package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calreria.ClickActionHandler
import app.model.CMSIconUi
import app.video.ui.CoverOrientation
import app.video.ui.ProvideVideoCoverStyle
import app.model.VideoItem

/**
 * 列表项内容生成器
 */
class ListItemContent(
    private val items: List<*>,
    private val itemWidth: Float,
    private val captured: Any?,
    private val mode: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
                // Entries must be VideoItem in this mode; any other type fails the cast.
                val item = items[index] as VideoItem
                ProvideVideoCoverStyle(
                    ratio = CoverOrientation.Portrait
                ) {
                    PortraitScrollableItem(itemWidth.dp, item, captured as ClickActionHandler)()
                }
            }
            else -> {
                val item = items[index] as CMSIconUi
                // The width applies the per-cell size in dp, and a click hands this icon to the
                // captured lambda through ForwardInvokeAction.
                IconUi(
                    modifier = Modifier.width(itemWidth.dp).clickable(onClick = ForwardInvokeAction(captured as ItemActionLambda, item, 0)),
                    iconUi = item,
                    iconSize = 64.dp
                )
            }
        }
    }
}
