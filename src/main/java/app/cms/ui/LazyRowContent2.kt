/*
 * Fills a lazy row with one entry per element of the comic list. Every entry is drawn by the same
 * item composable, which receives the list, the title and the click actions.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.flow.ItemKeyFunction
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList

class LazyRowContent2(
    private val novels: ComicList,
    private val title: String?,
    private val onItemClick: NavGraphActions
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val novels = this.novels
        val title = this.title
        val onItemClick = this.onItemClick
        val size = novels.size
        val contentType = ItemKeyFunction(novels, 29)
        // The null key makes entries keyed by position, so if the list is reordered, item state
        // follows the index rather than the element.
        p1.items(size, null, contentType, ContentItemComposable(novels, title, onItemClick, 1))
    }
}
