/*
 * Supplies an empty grid item: a Box of zero height that takes a slot in the lazy grid without
 * adding visible space. Like the header items, it skips its body when recomposition allows and is
 * traced while tracing runs.
 */
package app.flow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/** Zero-height grid item. */
class SpacerItemLambda(arity: Int) : Lambda<Unit>(arity), Function3<LazyGridItemScope, Composer, Int, Unit> {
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
                    2146917309,
                    p2,
                    -1,
                    "com.example.nova.feature.discover.ui.ComposableSingletons\$DiscoverScreenKt.lambda-2.<anonymous> (DiscoverScreen.kt:208)",
                )
            }
            // Zero height keeps the item in the grid's item list while adding no vertical space of
            // its own.
            Box(
                Modifier.height(0.dp),
                p1,
                6,
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    /**
     * One shared instance of arity 3, for the three parameters of invoke; it captures nothing.
     */
    companion object {
        @JvmField
        val instance = SpacerItemLambda(3)
    }
}
