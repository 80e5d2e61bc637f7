/*
 * Pairs a width and a height value, and EMPTY uses the shared empty holder for both.
 */
package ui.size

import app.auth.DevelopCardSection

data class Size2(
    val width: DevelopCardSection,
    val height: DevelopCardSection
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val EMPTY = Size2(EmptySizeHolder.value, EmptySizeHolder.value)
    }
}
