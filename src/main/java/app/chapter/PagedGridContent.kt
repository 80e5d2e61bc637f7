/*
 * Lays out a paged grid in pages of twelve loaded items and inserts one full-width banner after
 * each full page, cycling through the given banners.
 */
package app.chapter

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.banner.BannerData
import app.flow.ItemKeyFunction
import kotlin.collections.ArrayList

class PagedGridContent(
    private val pagingItems: androidx.paging.compose.LazyPagingItems<Any>,
    private val videoBanners: List<BannerData>,
    private val itemContent: @Composable LazyGridItemScope.(Any) -> Unit,
) : Function1<androidx.compose.foundation.lazy.grid.LazyGridScope, Unit> {
    override fun invoke(grid: androidx.compose.foundation.lazy.grid.LazyGridScope) {
        val count = pagingItems.itemCount
        val items = ArrayList<Any>(count)
        val itemIndices = ArrayList<Int>(count)
        for (i in 0 until count) {
            // Every slot up to itemCount is peeked without triggering loads. Slots that are still
            // null placeholders are left out, so the grid is never built around a gap.
            val item = pagingItems.peek(i) ?: continue
            items.add(item)
            itemIndices.add(i)
        }

        // Page size drives both chunked lists and the banner rule, so items and their original
        // indices stay aligned page by page.
        val pageSize = 12
        val indexPages = itemIndices.chunked(pageSize)

        // Each cell re-reads its slot from pagingItems by its original index, so paging registers
        // the access. If that slot is null, the cell falls back to the item captured in the
        // snapshot.
        items.chunked(pageSize).forEachIndexed { pageIndex, pageItems ->
            grid.items(
                count = pageItems.size,
                key = null,
                contentType = ItemKeyFunction(pageItems, pageSize)
            ) { index ->
                itemContent(pagingItems[indexPages[pageIndex][index]] ?: pageItems[index])
            }

            // Banner，插在頁尾
            if (videoBanners.isNotEmpty() && pageItems.size >= pageSize) {
                // Example: 30 loaded items form pages of 12, 12 and 6. With two banners, page 0
                // gets banner 0 and page 1 gets banner 1, and the short last page gets none.
                val banner = videoBanners[pageIndex % videoBanners.size]
                grid.item(
                    span = BannerItemSpan.INSTANCE
                ) {
                    BannerItemContent(banner)
                }
            }
        }
    }
}
