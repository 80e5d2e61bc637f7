/*
 * Holds one grid cell's label and color, compared and hashed on both values.
 */
package app.ui.component

import androidx.compose.ui.graphics.Color

class GridItem(val text: String, val color: Color) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridItem) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (color != other.color) {
            return false
        }
        return true
    }

    /**
     * Mixes both fields with multiplier 31, matching equals so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "GridItem(text=$text, color=$color)"
    }
}
