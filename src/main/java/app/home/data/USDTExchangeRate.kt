/*
 * Pairs a code string with a PayUSDT payload held in data.
 */
package app.home.data

data class USDTExchangeRate(
   val code: String,
   val `data`: PayUSDT
)
