/*
 * Lays out a section with its first item as a full-width video cover and the remaining items in a
 * horizontal row beneath it, all inside the theme's content padding. Clicks on the cover go to the
 * optional handler, and clicks on row items reach the same handler through LazyRowItems.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.ComicList
import app.calreria.ClickActionHandler
import app.theme.CmsThemeLocals
import app.model.VideoItem
import app.video.ui.VideoCover

internal class LandscapeCoverSection(
    private val modifier: Modifier,
    private val items: ComicList,
    private val onClick: ClickActionHandler?,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val rowModifier = modifier.fillMaxWidth()
            .padding(CmsThemeLocals.localThemeData.current.contentPadding)

        Column(
            modifier = rowModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // items must be non-empty and must start with a VideoItem: first() throws on an empty
            // list, and the cast fails on any other type. A null onClick makes the tap do nothing.
            VideoCover(
                modifier = Modifier.fillMaxWidth(),
                item = items.first() as VideoItem,
                styleProvider = null,
                position = "cms_click",
                onClick = { onClick?.invoke(it) },
            )

            // A single item shows no row, and the remembered row content is rebuilt only when
            // items or onClick change.
            if (items.size > 1) {
                val otherItems = remember(items, onClick) { LazyRowItems(items, onClick) }
                LazyRow(
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    content = otherItems,
                )
            }
        }
    }
}
