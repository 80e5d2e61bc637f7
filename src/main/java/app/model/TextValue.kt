/*
 * Wraps one string; toString yields the raw value, not the data-class form.
 */
package app.model

data class TextValue(val value: String) {
    override fun toString(): String = value
}
