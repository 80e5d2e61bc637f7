package app.chapter

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Places the three title row children on one shared vertical offset; the last one is
 * aligned to the end of the row.
 */
class PlaceTitleRowChildren(
    val placedHeight: Int,
    val titlePlaceable: Placeable,
    val middlePlaceable: Placeable,
    val middleStart: Int,
    val iconPlaceable: Placeable,
    val constraints: Constraints,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The offset centres only the first placeable, and the other two share it. E.g. height
            // 40 and first child 25 give 7, using integer division.
            val top = (placedHeight - titlePlaceable.height) / 2
            titlePlaceable.placeRelative(0, top)
            middlePlaceable.placeRelative(middleStart, top)
            // End-aligned: maxWidth 360 and width 24 give 336.
            val iconStart = constraints.maxWidth - iconPlaceable.width
            iconPlaceable.placeRelative(iconStart, top)
        }
    }
}
