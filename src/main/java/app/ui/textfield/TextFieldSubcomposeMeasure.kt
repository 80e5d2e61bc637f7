/*
 * Measures one line of content for a scrolling text effect inside a SubcomposeLayout. The content
 * is first measured with unbounded width. If it fits, a constrained copy is used and
 * measuredWidthState is cleared. Otherwise the scroll span goes into measuredWidthState, a second
 * copy may be added after the first, and an edge overlay is measured. Results reach
 * TextFieldLayoutPlacer through Ref holders, and secondaryWidthState supplies the x offset used
 * here and at placement.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

internal class TextFieldSubcomposeMeasure(
    private val measuredWidthState: MutableState<MeasuredWidth?>,
    private val contentLambda: @Composable (Modifier) -> Unit,
    private val secondaryWidthState: MutableState<Int>,
    private val edgeWidth: Long,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        val trailingGap = constraints
        // Unbounded width lets the content's natural width be read even when it overflows the
        // field.
        val unlimKonstraints = trailingGap.copy(maxWidth = Int.MAX_VALUE)
        val mainPlaceable = Ref.ObjectRef<Placeable>()
        // first() throws if the slot emits no layout, so contentLambda must emit at least one node
        // in each slot.
        val textNodeMeasurable = scope.subcompose(
            GetPageListContinuation.MainText,
            MarqueeTextLabelContent(contentLambda),
        ).first()
        val mainPlaceable1 = textNodeMeasurable.measure(unlimKonstraints)
        mainPlaceable.element = mainPlaceable1
        val trailingPair = Ref.ObjectRef<Pair<Placeable, Int>?>()
        val gradientPlaceable = Ref.ObjectRef<Placeable?>()
        val mainWidth = mainPlaceable.element.width
        val availableWidth = trailingGap.maxWidth
        val trailingText: MutableState<Int> = secondaryWidthState
        val measuredWidth = measuredWidthState
        // Text that fits is laid out statically; wider text gets a trailing copy and edge gradients.
        if (mainWidth <= availableWidth) {
            // The SecondaryText slot is reused here with different content than in the overflow
            // branch. The fitting text is measured under the real constraints and replaces the
            // unbounded measurement.
            mainPlaceable.element = scope.subcompose(
                GetPageListContinuation.SecondaryText,
                GetTopicsContinuation(contentLambda),
            ).first().measure(trailingGap)
            measuredWidth.value = null
        } else {
            // Example: a 300 px field and 500 px text give an offset of 200, so MeasuredWidth
            // receives 700 and 300.
            val offset = availableWidth * 2 / 3
            measuredWidth.value = MeasuredWidth(
                (mainPlaceable.element.width + offset), availableWidth
            )
            // width is where the copy would start. With an offset state of -600 it is 500 + 200 -
            // 600 = 100, leaving i = 200, so a copy is placed at x = 100. With the state at 0 it
            // is 700, i is negative and no copy is composed.
            val width = mainPlaceable.element.width + offset + trailingText.value
            val i = availableWidth - width
            if (i > 0) {
                val secondaryPlaceable = scope.subcompose(
                    GetPageListContinuation.SecondaryText,
                    ButtonBackground(contentLambda),
                ).first().measure(unlimKonstraints)
                trailingPair.element = Pair(secondaryPlaceable, width)
            }
            // The overlay keeps the field's width constraints but is limited to the text's height,
            // so it never makes the row taller.
            val gradient = scope.subcompose(
                GetPageListContinuation.EdgesGradient,
                MarqueeTextEdgeContent(edgeWidth),
            ).first()
            gradientPlaceable.element =
                gradient.measure(
                    trailingGap.copy(
                        maxHeight = mainPlaceable.element.height
                    )
                )
        }
        // The layout always reports the full available width and the final text's height.
        // Placement is deferred to TextFieldLayoutPlacer, which reads the Refs filled above.
        return scope.layout(
            width = availableWidth,
            height = mainPlaceable.element.height,
            placementBlock = TextFieldLayoutPlacer(
                mainPlaceable = mainPlaceable,
                trailingPair = trailingPair,
                gradientPlaceable = gradientPlaceable,
                offsetState = trailingText
            )::invoke,
        )
    }
}
