/*
 * Draws the top bar inside a BackgroundContainer box, with padding for the status bar plus 8dp and
 * the title colour taken from the app bar theme local. The body is skipped when recomposition
 * allows and traced while tracing runs.
 */
package app.flow

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme3.AppBarThemeLocal
import app.video.ui.read
import app.ui.component.AppTopBar
import kotlin.jvm.internal.Lambda

/** Title bar of the discover screen. */
class TitleBarLambda(arity: Int) : Lambda<Unit>(arity), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$BackgroundContainer`: BoxScope,
        p1: Composer,
        p2: Int,
    ) {
        if ((p2 and 0x51) == 16 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1371416017,
                    p2,
                    -1,
                    "com.example.nova.feature.discover.ui.ComposableSingletons\$DiscoverScreenKt.lambda-1.<anonymous> (DiscoverScreen.kt:83)",
                )
            }
            // The colour comes from the composition local each time the body runs, so the bar uses
            // the current theme value rather than a fixed colour.
            val titleColor = p1.read { AppBarThemeLocal.current }.titleColor
            AppTopBar(
                Modifier.statusBarsPadding().padding(8.dp),
                "\u53d1\u73b0",
                titleColor,
                p1,
                48,
                0,
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    /**
     * Shared instance of arity 3 that captures no values.
     */
    companion object {
        @JvmField
        val instance = TitleBarLambda(3)
    }
}
