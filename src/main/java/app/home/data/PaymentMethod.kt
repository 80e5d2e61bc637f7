/*
 * Describes a payment method with its PaymentType and the PaymentChannel list it offers.
 */
package app.home.data

data class PaymentMethod(
    val code: String,
    val icon: String,
    val id: Int,
    val label: String,
    val name: String,
    val special: Boolean,
    val type: PaymentType,
    val channels: List<PaymentChannel>,
)
