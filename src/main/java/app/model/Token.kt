/*
 * Wraps a string with value-based equality and hashing; toString returns the raw value, so
 * interpolation yields it unchanged.
 */
package app.model

class Token(value: String) {
    val value: String = value

    override fun equals(other: Any?): Boolean {
        return other is Token && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
