/*
 * Builds the lazy grid of producers in a fixed order: a leading header, up to six producer cells,
 * a trailing header, then the remaining producers in chunks of twelve. Every full chunk is
 * followed by one banner cell, taken from products in rotation, while a shorter final chunk gets
 * none. All cells share the same seed and itemBuilder, and every cell body is created under the
 * same composable key.
 */
package app.flow

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.banner.BannerData
import app.model.Producer2
import kotlin.jvm.internal.Lambda

/**
 * Fills the producer grid: the first six producers, then the rest in chunks of twelve,
 * each full chunk followed by one of [products] in turn.
 */
class ProducerGridContent(
    @JvmField val items: List<Producer2>,
    @JvmField val seed: Long,
    @JvmField val itemBuilder: (Producer2) -> Unit,
    @JvmField val products: List<BannerData>,
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {
    override fun invoke(`$this$LazyVerticalGrid`: LazyGridScope) {
        `$this$LazyVerticalGrid`.item(
            span = GridSpanLambda.leadingHeaderSpan,
            content = DiscoverComposableSingletons.leadingHeader,
        )
        val firstSix = items.take(6)
        `$this$LazyVerticalGrid`.items(
            firstSix.size,
            null,
            null,
            ProducerContentTypeLambda(firstSix, 5),
            composableLambdaInstance(699646206, true, ProducerCellLambda(firstSix, seed, itemBuilder, 1)),
        )
        `$this$LazyVerticalGrid`.item(
            span = GridSpanLambda.trailingHeaderSpan,
            content = DiscoverComposableSingletons.trailingHeader,
        )
        // Example: 40 producers leave 34 after the first six, which chunk as 12, 12 and 10; the
        // two full chunks are followed by products[0] and products[1 % size], and the last 10 get
        // no banner.
        if (items.size > 6) {
            items.subList(6, items.size).chunked(12).forEachIndexed { index, chunk ->
                if (chunk.size >= 12) {
                    `$this$LazyVerticalGrid`.items(
                        chunk.size,
                        null,
                        null,
                        ProducerContentTypeLambda(chunk, 6),
                        composableLambdaInstance(699646206, true, ProducerCellLambda(chunk, seed, itemBuilder, 3)),
                    )
                    // With an empty products list, full chunks follow one another with no banner
                    // between them.
                    if (products.isNotEmpty()) {
                        // The chunk index wraps around the list, so with two products the banners
                        // alternate 0, 1, 0 and so on.
                        val product = products[index % products.size]
                        `$this$LazyVerticalGrid`.item(
                            span = GridSpanLambda.bannerSpan,
                            content = composableLambdaInstance(990431187, true, ProducerItemLambda(product)),
                        )
                    }
                } else {
                    `$this$LazyVerticalGrid`.items(
                        chunk.size,
                        null,
                        null,
                        ProducerContentTypeLambda(chunk, 7),
                        composableLambdaInstance(699646206, true, ProducerCellLambda(chunk, seed, itemBuilder, 2)),
                    )
                }
            }
        }
    }
}
