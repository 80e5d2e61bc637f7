package app.ui.textfield

/**
 * What a scrolling marquee text measured: the width of one text with its gap ([textWidth]) and the
 * width available to it ([containerWidth]); TextFieldSubcomposeMeasure stores it, null when the
 * text fits.
 */
internal data class MeasuredWidth(val textWidth: Int, val containerWidth: Int)
