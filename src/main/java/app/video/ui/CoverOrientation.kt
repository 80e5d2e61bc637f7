package app.video.ui

/** Orientation of a video cover, with the width-to-height ratio its image is shown at. */
enum class CoverOrientation(val aspectRatio: Float) {
    Landscape(16f / 9f),
    Portrait(0.70610684f),
}
