package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.component.ComicList
import app.flow.ItemKeyFunction
import app.flow.ListItemContent
import app.calreria.ClickActionHandler

/**
 * Serves as a LazyRow content block, so the row lists every item after the first, for example 5
 * items give 4.
 */
internal class LazyRowItems(
    private val list: ComicList,
    private val onItemClick: ClickActionHandler?,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The first item is shown as the big cover, the row holds the rest
        val rest = list.drop(1)
        scope.items(
            count = rest.size,
            contentType = ItemKeyFunction(rest, 24),
            itemContent = ListItemContent(rest, onItemClick, 2),
        )
    }
}
