package playback

/** A fraction of a range (a seek position, a volume or a brightness level), held without boxing. */
@JvmInline
value class ButtonShapeStyle(val fraction: Float) {
    companion object {
        /** The text the wrapped [fraction] prints as. */
        fun format(fraction: Float): String = ButtonShapeStyle(fraction).toString()
    }
}
