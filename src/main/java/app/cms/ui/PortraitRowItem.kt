/*
 * Draws a padded, full-width lazy row of portrait video covers as a lazy-list item.
 */
package app.cms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calreria.ClickActionHandler
import app.theme.CmsThemeLocals

/**
 * 竖版封面横向滚动项。
 */
class PortraitRowItem(
    private val modifier: Modifier,
    private val items: List<Any>,
    private val itemWidth: Float,
    private val onItemClick: ClickActionHandler
)
{
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The secondary HorizontalListBuilder constructor selects mode 2, so each entry goes
        // through ListItemContent's portrait branch with the given width and click handler.
        LazyRow(
            modifier = modifier.padding(CmsThemeLocals.localThemeData.current.contentPadding).fillMaxWidth(),
            content = HorizontalListBuilder(items, itemWidth, onItemClick)
        )
    }
}
