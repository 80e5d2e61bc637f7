/*
 * Fills a lazy list with one entry per comic image, taken from the view state.
 */
package app.comic2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.comic.state.ReadComicViewState
import app.cms.ui.ListItemSelector

internal class ComicLazyListBuilder(
    private val state: State<ReadComicViewState>,
    private val expanded: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Read at each call, so a rebuild sees the current images.
        val images = state.value.images
        // The item index is ignored; every item gets the full list and the expanded flag.
        scope.items(
            count = images.size,
            key = ListItemSelector(images, 13),
            contentType = ListItemSelector(images, 14),
        ) { _ ->
            ComicItemContent(images, expanded)
        }
    }

}
