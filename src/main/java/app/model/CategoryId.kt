/*
 * Wraps a category identifier string in an inline value class.
 */
package app.model

@JvmInline
value class CategoryId(
    val packedValue: String,
)
