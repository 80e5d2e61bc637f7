/*
 * Compares only the x coordinates of the start and current touch points, ignores the first Offset
 * argument, and gives false when the two x values are equal.
 */
package novel.ui

import androidx.compose.ui.geometry.Offset

/**
 * 判斷目前觸碰點是否在起始觸碰點的左方。
 *
 * @return `true` 為目前觸碰點在起始觸碰點左方。
 * */
object HorizontalTouchComparator : (Offset, Offset, Offset) -> Boolean {
    override fun invoke(viewWidth: Offset, startTouchPoint: Offset, currentTouchPoint: Offset): Boolean {
        return currentTouchPoint.x < startTouchPoint.x
    }
}
