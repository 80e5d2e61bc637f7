/*
 * Draws one grid cell for a paged list of media. The MediaItem is turned into a video item and
 * shown as a full-width ShortVideoCell. Its clicks go to an ActionClickHandler built from the
 * paging items, the AccountViewModel imported as MyVideosViewModel, the video item, the nav graph
 * actions and the number 5.
 */
package account.ui

import account.ui.AccountViewModel as MyVideosViewModel
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.chapter.ActionClickHandler
import app.discover.navigation.NavGraphActions
import app.model.MediaItem
import app.model.toVideoItem
import app.video.ui.ShortVideoCell

class ShortVideoItemContent(private val lazyPagingItems: LazyPagingItems<MediaItem>, private val magaNavigator: MyVideosViewModel, private val navigator: NavGraphActions) {
    @Composable
    operator fun invoke(gridItemScope: LazyGridItemScope, mediaItem: MediaItem, index: Int) {
        val chapterModel = mediaItem.toVideoItem()
        // The 0.5625 ratio is width over height, so a 360dp-wide cell is 640dp tall.
        ShortVideoCell(Modifier.fillMaxWidth().aspectRatio(0.5625f), chapterModel, ActionClickHandler(lazyPagingItems, magaNavigator, chapterModel, navigator, 5))
    }
}
