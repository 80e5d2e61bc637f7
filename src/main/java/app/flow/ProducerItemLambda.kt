/*
 * Renders one banner as a grid cell: a VideoCard with 10dp rounded corners, 4dp padding, the full
 * cell width, and a height set by the banner's own aspect ratio. ProducerGridContent creates one
 * for each banner it places after a full chunk. Like the header items, it skips its body when
 * recomposition allows, and it wraps the body in trace events while tracing runs.
 */
package app.flow

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.BannerData
import app.advertisement.VideoCard
import kotlin.jvm.internal.Lambda

/** Grid item that shows [product] as a banner card between chunks of producers. */
class ProducerItemLambda(
    @JvmField val product: BannerData,
) : Lambda<Unit>(3), Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyGridItemScope,
        p1: Composer,
        p2: Int,
    ) {
        if ((p2 and 0x51) == 16 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    990431187,
                    p2,
                    -1,
                    "com.example.nova.feature.discover.ui.ProducerPane.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiscoverScreen.kt:555)",
                )
            }
            val itemShape = RoundedCornerShape(10.dp)
            // Padding comes before width and aspect ratio, so the 4dp gap lies outside the
            // proportioned area, and the ratio applies to the full width minus 8dp.
            VideoCard(
                product,
                Modifier.padding(4.dp).fillMaxWidth().aspectRatio(product.adConfig.aspectRatio()),
                null,
                itemShape,
                null,
                null,
                p1,
                8,
                26,
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
