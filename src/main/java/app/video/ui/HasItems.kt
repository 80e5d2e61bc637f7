/*
 * Reports whether the paged list currently counts at least one video.
 */
package app.video.ui

import androidx.paging.compose.LazyPagingItems
import model.Video

class HasItems(
    private val items: LazyPagingItems<Video>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return items.itemCount > 0
    }
}
