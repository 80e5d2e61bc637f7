/*
 * Pairs a code string with a data payload that is a plain string.
 */
package app.home.data

data class CompanyOrder(
   val code: String,
   val `data`: String
)
