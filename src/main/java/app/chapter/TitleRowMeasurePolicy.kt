package app.chapter

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

object TitleRowMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Needs at least three measurables. Children 0 and 2 take the constraints without a minimum
        // width first, and child 1 gets the leftover width.
        val iconPlaceable = measurables[0].measure(constraints.copy(minWidth = 0))
        val middlePlaceable = measurables[2].measure(constraints.copy(minWidth = 0))
        val trailW = max(iconPlaceable.width, middlePlaceable.width)
        // E.g. 360 - 24 - 80 = 256. If children 0 and 2 together exceed maxWidth, this is held at zero.
        val usedW = (constraints.maxWidth - iconPlaceable.width - middlePlaceable.width).coerceAtLeast(0)
        val titlePlaceable = measurables[1].measure(constraints.copy(minWidth = 0, maxWidth = usedW))
        val minHeight = max(iconPlaceable.height, max(middlePlaceable.height, titlePlaceable.height))
        // The middle child gets the helper's offset only when two sides of the wider outer width still fit around it
        val centeredStart = trailW * 2 + titlePlaceable.width
        val middleStart = if (centeredStart < constraints.maxWidth) {
            (constraints.maxWidth - titlePlaceable.width) / 2
        } else {
            iconPlaceable.width
        }
        // The height is the tallest of the three, the same value as minHeight.
        return layout(
            constraints.maxWidth,
            max(middlePlaceable.height, max(iconPlaceable.height, titlePlaceable.height)),
            placementBlock = PlaceTitleRowChildren(minHeight, iconPlaceable, titlePlaceable, middleStart, middlePlaceable, constraints)
        )
    }
}
