/*
 * Wraps an identifier string in a data class compared by value.
 */
package app.model

data class Id(
    val value: String,
)
