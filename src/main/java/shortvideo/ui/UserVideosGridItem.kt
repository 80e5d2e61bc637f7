package shortvideo.ui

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

/**
 * A cell of the uploader's short-video grid (VideoActionLambda 20): the video at the index as a 9:16 cover, blank
 * while its page loads; a tap opens the player over the loaded videos (ActionClickHandler 5).
 */
fun GridItemsContent(pagingItems: LazyPagingItems<*>, viewModel: UserVideosViewModel, onNavigate: NavGraphActions): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = pagingItems[index] as MediaItem?
    ShortVideoCell(Modifier.fillMaxWidth().aspectRatio(9f / 16f), item?.toVideoItem(), ActionClickHandler(pagingItems, onNavigate, viewModel, item, 5))
}
