/*
 * Adds one lazy-list item per chapter of the request and passes the chapter list to
 * ListItemSelector and ScreenContentLambda; with a null key, items are tracked by position.
 */
package app.comic2

import androidx.compose.foundation.lazy.LazyListScope
import app.cms.ui.ListItemSelector
import app.comic.model.BottomSheetRequest
import app.discover.navigation.ScreenContentLambda

private fun LazyListScope.ChapterListBuilder(comic: BottomSheetRequest, callbacks: DetailViewModel) {
    val eventsList = comic.chapters
    items(
        count = eventsList.size,
        key = null,
        contentType = ListItemSelector(eventsList, 12),
        itemContent = ScreenContentLambda(4, eventsList, callbacks),
    )
}
