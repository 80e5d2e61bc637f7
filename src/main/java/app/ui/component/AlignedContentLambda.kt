package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holds the arguments of one ScrollableTabRow call, passed through unchanged and in the same order
 * each time it runs.
 */
class AlignedContentLambda(val mode: Int, val modifier: Modifier, val alignment: Alignment, val startValue: Long, val endValue: Long, val fraction: Float, val scopeContent: @Composable (Any?) -> Unit, val content: @Composable () -> Unit, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ScrollableTabRow(mode, modifier, alignment, startValue, endValue, fraction, scopeContent, content)
    }
}
