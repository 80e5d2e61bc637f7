/*
 * An untyped list of Any entries alongside a single Float total.
 */
package app.home.data

data class GameBalance(
   val list: List<Any>,
   val total: Float
)
