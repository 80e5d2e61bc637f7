package app.video.ui

import playback.ButtonShapeStyle

// Maps a vertical position to a value relative to startY, scaled by the given factor.
class SliderOffsetMapper(private val scale: Float, private val caseIndex: Int) : (Float) -> ButtonShapeStyle {
    override fun invoke(it: Float): ButtonShapeStyle = when (caseIndex) {
        // Positions below startY give negative values: startY 100 and scale 2 map a position of
        // 150 to -25.
        0 -> ButtonShapeStyle(-(it - startY) / scale)
        else -> ButtonShapeStyle(-(it - startY) / scale)
    }
}
