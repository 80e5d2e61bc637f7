/*
 * Fills a lazy grid with paged videos and puts a full-width banner after each complete group of
 * eight. The items are split into chunks of eight, and each chunk is emitted as ordinary cells
 * through itemContent. A line-spanning banner follows the chunk when banners exist.
 */
package app.video.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.banner.BannerData

class ChunkedGridContent(
    private val items: LazyPagingItems<Video>,
    private val banners: List<BannerData>,
    private val itemContent: @Composable LazyGridItemScope.(Video) -> Unit
) : LazyGridScope.() -> Unit {
    override fun invoke(scope: LazyGridScope) {
                        // Every counted index is read up front, so each slot must already be
                        // loaded; checkNotNull throws on a null placeholder.
                        val chunkedItems = (0 until items.itemCount).map { checkNotNull(items[it]) }.chunked(8)
                        chunkedItems.forEachIndexed { index, chunk ->
                            scope.items(chunk) { item ->
                                itemContent(item)
                            }
                            // A final partial chunk gets no banner. For example, 19 items give
                            // chunks of 8, 8 and 3, and banners follow only the first two.
                            if (banners.isNotEmpty() && chunk.size >= 8) {
                                // 计算当前索引，循环获取图片，用当前索引除以图片总数的余数
                                val imageIndex = index % banners.size
                                scope.item(
                                    span = { GridItemSpan(maxLineSpan) }
                                ) {
                                    // With 3 banners, the chunk at index 4 shows banners[1].
                                    RegisterCoroutine(
                                        banners[imageIndex]
                                    ).invoke(this)
                                }
                            }
                        }
    }
}
