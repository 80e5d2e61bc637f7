package app.home.data

/**
 * Equality follows value alone, so wrappers of equal strings match.
 */
data class TextValue(
    val value: String
) {
    // Prints the bare value rather than the data-class form.
    override fun toString(): String = value
}
