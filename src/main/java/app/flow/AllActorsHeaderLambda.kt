/*
 * Draws a one-line text header as a lazy grid item, using the theme's body1 typography with 4dp
 * vertical padding plus HeaderPadding. The composable body runs only when recomposition cannot be
 * skipped. While tracing is active, the body is bracketed by a trace start and end event.
 */
package app.flow

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.video.ui.MaterialText.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/** Grid header above the list of all producers. */
class AllActorsHeaderLambda(arity: Int) : Lambda<Unit>(arity), Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyGridItemScope,
        p1: Composer,
        p2: Int,
    ) {
        // The whole body is skipped only when the masked change bits equal 16 and the composer
        // reports that it may skip; in every other case it recomposes.
        if ((p2 and 0x51) == 16 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    826343960,
                    p2,
                    -1,
                    "com.example.nova.feature.discover.ui.ComposableSingletons\$DiscoverScreenKt.lambda-4.<anonymous> (DiscoverScreen.kt:377)",
                )
            }
            // The style is read through the composer on each run of the body rather than kept in a
            // field.
            val body1: TextStyle = MaterialTheme.getTypography(p1, MaterialTheme.`$stable`).body1
            Text(
                "\u5168\u90e8\u6f14\u5458",
                Modifier
                    .padding(vertical = 4.dp)
                    .padding(HeaderPadding),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                body1,
                p1,
                54,
                0,
                65_532,
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    companion object {
        /**
         * One shared instance with arity 3, matching the three parameters of invoke; it captures
         * nothing, so reusing it carries no state between grid items.
         */
        @JvmField
        val instance = AllActorsHeaderLambda(3)
    }
}
