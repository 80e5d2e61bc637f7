/*
 * Buy and sell prices as Floats, with bizTime kept as a raw String.
 */
package app.home.data

data class PayUSDT(
    val bizTime: String,
    val buyPrice: Float,
    val sellPrice: Float,
)
