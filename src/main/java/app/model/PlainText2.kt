/*
 * Wraps one string; toString returns the bare value, not the data-class form.
 */
package app.model

data class PlainText2(val value: String) {
    override fun toString(): String = value
}
