/*
 * Immutable record of a name, a balance held as text rather than a number, and a tpCode.
 */
package app.home.data

data class Balance(
    val name: String,
    val balance: String,
    val tpCode: String
    )
