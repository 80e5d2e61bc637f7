/*
 * Maps a horizontal drag position to a seek fraction. The drag distance from startX over range
 * becomes a millisecond offset from holdStartTime, which is clamped to [0, duration] and divided
 * by duration.
 */
package app.video.ui

import playback.ButtonShapeStyle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SeekFractionMapper(val range: Float, val duration: Duration) : (Float) -> ButtonShapeStyle {
    override fun invoke(gestureX: Float): ButtonShapeStyle {
        // 拖动距离按时长换算为毫秒偏移
        val logicDelta = (ButtonShapeStyle((gestureX - startX) / range).fraction *
            duration.inWholeMilliseconds.toFloat()).toLong()
        // 从 hold 时刻的真实位置偏移，而非从 startX 对应的真实位置
        val newPos = (holdStartTime + logicDelta)
            .coerceAtLeast(0L)
            .coerceAtMost(duration.inWholeMilliseconds)
            .toDuration(DurationUnit.MILLISECONDS)
        // Example: a wrapped fraction of 0.2 with a 100 000 ms duration gives a delta of 20 000.
        // Starting from holdStartTime 90 000, the sum of 110 000 is clamped to 100 000, giving
        // 1.0.
        val newFrac = (newPos / duration).toFloat()
        return ButtonShapeStyle(newFrac)
    }
}
