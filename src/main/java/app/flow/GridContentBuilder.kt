/*
 * Fills a lazy grid from a list of actors: a full-span header, the first six actors as tiles, a
 * section header, then the rest in chunks of twelve. Each full chunk is followed by one banner
 * when any banners exist, picked round-robin by chunk index. A short final chunk gets no banner.
 */
package app.flow

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.banner.BannerData
import app.model.Actor

internal class GridContentBuilder(
    private val items: List<Actor>,
    private val userId: Long,
    private val onItemClick: (Any) -> Unit,
    private val bannerItems: List<BannerData>,
    private val layoutMode: GridLayoutMode,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        scope.item(
            key = null,
            span = GridHeaderFactory.headerSpan,
            content = CatalogComposables.headerContent,
        )

        // take(6) copes with lists shorter than six; an empty list simply yields zero items.
        val topRow = items.take(6)
        scope.items(
            count = topRow.size,
            key = null,
            span = null,
            contentType = ItemKeyFunction(topRow, 0),
            itemContent = { idx ->
                GridItemContent(topRow, userId, onItemClick, 0).invoke(this, idx)
            },
        )

        scope.item(
            key = null,
            span = GridHeaderFactory.sectionSpan,
            content = CatalogComposables.sectionHeaderContent,
        )

        if (items.size > 6) {
            // Example: 31 actors leave 25 here, split into chunks of 12, 12 and 1. With two
            // banners, the first two chunks get banners 0 and 1, and the last chunk stands alone.
            val remaining = items.subList(6, items.size)
            // every full chunk of 12 is followed by a banner, cycling through the available ones
            remaining.chunked(12).forEachIndexed { chunkIndex, chunk ->
                if (chunk.size >= 12) {
                    scope.items(
                        count = chunk.size,
                        key = null,
                        span = null,
                        contentType = ItemKeyFunction(chunk, 1),
                        itemContent = { idx ->
                            GridRowContent(chunk, layoutMode, userId, onItemClick)
                                .invoke(this, idx)
                        },
                    )
                    if (bannerItems.isNotEmpty()) {
                        // The modulo keeps the index in range, so with two banners chunk 2 reuses
                        // banner 0.
                        val banner = bannerItems[chunkIndex % bannerItems.size]
                        scope.item(
                            key = null,
                            span = GridHeaderFactory.bannerSpan,
                            content = { BannerItemContent(banner) },
                        )
                    }
                } else {
                    scope.items(
                        count = chunk.size,
                        key = null,
                        span = null,
                        contentType = ItemKeyFunction(chunk, 2),
                        itemContent = { idx ->
                            GridRowContent(chunk, layoutMode, userId, onItemClick)
                                .invoke(this, idx)
                        },
                    )
                }
            }
        }
    }
}
