/*
 * Carries withdrawal info: a list with untyped, nullable elements, a payment PIN flag and a Float
 * points value.
 */
package app.home.data

data class GetWithdrawInfo(
    val data: List<Any?>,
    val paymentPin: Boolean,
    val points: Float,
)
