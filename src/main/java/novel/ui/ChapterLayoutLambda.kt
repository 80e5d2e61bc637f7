/*
 * Places a measured title at the left edge and the content at a given horizontal offset, centring
 * each vertically within the container height.
 */
package novel.ui

import androidx.compose.ui.layout.Placeable

/**
 * Places the title and the content, each vertically centred within the container height.
 */
class ChapterLayoutLambda(
    val titlePlaceable: Placeable,
    val containerHeight: Int,
    val contentPlaceable: Placeable,
    val contentOffsetX: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Integer division rounds the gap down: a container of 100 and a height of 41 give y =
            // 29, and a child taller than the container gets a negative y.
            titlePlaceable.placeRelative(
                0,
                (containerHeight - titlePlaceable.height) / 2
            )
            contentPlaceable.placeRelative(
                contentOffsetX,
                (containerHeight - contentPlaceable.height) / 2
            )
        }
    }
}
