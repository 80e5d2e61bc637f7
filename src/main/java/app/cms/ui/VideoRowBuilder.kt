/*
 * Fills a lazy-list scope with one comic cover per entry of videos. Each cover is 120 dp wide with
 * 8 dp of end padding and carries the same title. A click hands the clicked comic to onVideoClick.
 */
package app.cms.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discover.navigation.NavGraphActions
import app.ui.comic.ComicCover
import app.ui.component.ComicList

internal class VideoRowBuilder(
    private val videos: ComicList,
    private val title: String,
    private val onVideoClick: NavGraphActions,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key is given to items, so covers are identified only by their position in the list.
        scope.items(videos.size) { index ->
            ComicCover(
                item = videos[index],
                modifier = Modifier.padding(end = 8.dp).width(120.dp),
                title = title,
                // The click handler is re-created only when the callback changes.
                onClick = remember(onVideoClick) { { comic -> onVideoClick(comic) } },
            )
        }
    }
}
