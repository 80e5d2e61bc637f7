/*
 * Splits the screen at half of rightDown.x, and a last touch past that midpoint counts as a swipe
 * to the next page; startPoint is ignored.
 */
package novel.ui

import androidx.compose.ui.geometry.Offset

/**
 * 根據最後觸碰點的位置與觸碰是否在右邊，解析閱讀介面的滑動行為。
 *
 * @return [Pair.first] 為 [lastTouchPoint] 是否未超過 [rightDown] 的一半；
 *  [Pair.second] 為 `true`、`false` 或 `null`。
 */
object SwipeResolver : (Offset, Offset, Offset, Boolean) -> Pair<Boolean, Boolean?> {
    override fun invoke(rightDown: Offset, startPoint: Offset, lastTouchPoint: Offset, isTouchOnRight: Boolean): Pair<Boolean, Boolean?> {
        // With rightDown.x 1080 the midpoint is 540: a right-side touch ending at x 300 gives
        // (true, true).
        val isSwipeToNextPage = lastTouchPoint.x > rightDown.x / 2
        val turningWay =
            if (isTouchOnRight && !isSwipeToNextPage)
                true
            else if (!isTouchOnRight && isSwipeToNextPage)
                false
            else
                null
        return Pair(!isSwipeToNextPage, turningWay)
    }
}
