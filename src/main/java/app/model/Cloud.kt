/*
 * Immutable record pairing a name with a priority and a weight.
 */
package app.model

data class Cloud(val name: String, val priority: Int, val weight: Int)
