package app.filter.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.paging.compose.LazyPagingItems
import app.banner.BannerData
import app.calreria.ClickActionHandler
import app.model.MediaItem

/**
 * The filter results' grid (kind 0, the only one the filter screen builds). Without [ads] the cells
 * read [videos] as the grid reaches them; with ads the loaded [items] go in runs of eight, each full
 * run followed by a full-line banner, the banners taken in turn.
 */
class FilterVideoContent(
    private val ads: List<BannerData>,
    private val items: List<MediaItem>,
    private val videos: LazyPagingItems<MediaItem>,
    private val onVideoClick: ClickActionHandler,
    private val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        if (ads.isEmpty()) {
            val cell = PagedVideoItem(videos, onVideoClick)
            scope.items(videos.itemCount) { index -> cell(this, index) }
            return
        }
        items.chunked(8).forEachIndexed { run, chunk ->
            val cell = VideoGridItem(chunk, onVideoClick)
            scope.items(chunk.size) { index -> cell(this, index) }
            if (chunk.size == 8) {
                val card = VideoAspectCard(ads[run % ads.size])
                scope.item(span = FullLineSpan) { card(this) }
            }
        }
    }
}
