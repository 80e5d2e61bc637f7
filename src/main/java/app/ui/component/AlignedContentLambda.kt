/*
 * Stores every argument for one ScrollableTabRow call and, when invoked inside composition,
 * forwards mode, modifier, alignment, both colours, fraction and both content lambdas to it in
 * that order.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AlignedContentLambda(val mode: Int, val modifier: Modifier, val alignment: Alignment, val startValue: Color, val endValue: Color, val fraction: Dp, val scopeContent: @Composable (Any?) -> Unit, val content: @Composable () -> Unit, val changedFlags: Int) {
    @Composable
    operator fun invoke() {
        ScrollableTabRow(mode, modifier, alignment, startValue, endValue, fraction, scopeContent, content)
    }
}
