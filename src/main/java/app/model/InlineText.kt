/*
 * Serializable inline string wrapper whose toString yields the raw text.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class InlineText(
    val text: String,
) {
    override fun toString(): String = text
}
