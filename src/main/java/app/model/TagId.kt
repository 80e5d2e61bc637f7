/*
 * A tag's id, wrapped as one String that Kotlin can inline.
 */
package app.model

@JvmInline
value class TagId(val value: String)
