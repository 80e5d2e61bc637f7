package novel.ui

import wi.IgnoredArgs

/**
 * 判斷目前觸碰點是否在起始觸碰點的左方。
 *
 * @return `true` 為目前觸碰點在起始觸碰點左方。
 * */
object HorizontalTouchComparator : (IgnoredArgs, IgnoredArgs, IgnoredArgs) -> Boolean {
    /**
     * viewWidth is not read. Equal x values return false.
     */
    override fun invoke(viewWidth: IgnoredArgs, startTouchPoint: IgnoredArgs, currentTouchPoint: IgnoredArgs): Boolean {
        return currentTouchPoint.x < startTouchPoint.x
    }
}
