package app.ranges

object FloatClamp {
    /** [value] kept within [min]..[max]. */
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
