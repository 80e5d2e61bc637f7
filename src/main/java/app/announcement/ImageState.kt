package app.announcement

/** The announcement dialog's header image, if any, and its width-to-height ratio. */
data class ImageState(val imageRes: Int?, val aspectRatio: Float)
