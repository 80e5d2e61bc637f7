/*
 * One payment channel: min and max amounts, order index and a recommend flag; discountRatio stays
 * a String and specificAmounts is untyped.
 */
package app.home.data

data class PaymentChannel(
    val amountType: Int,
    val id: Int,
    val maxAmount: Int,
    val minAmount: Int,
    val name: String,
    val orderIndex: Int,
    val specificAmounts: List<Any?>,
    val discountRatio: String,
    val isRecommend: Boolean,
    val paymentTypeCode: String,
)
