/*
 * Inline string wrapper whose toString returns the wrapped text unchanged.
 */
package app.model

@JvmInline
value class PlainText(
    val text: String,
) {
    override fun toString(): String = text
}
