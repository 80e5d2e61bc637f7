package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A deposit channel as GET /api/v1/game/pay/deposit_channel_v4 lists it. amount_type 1 takes any
 * amount between the bounds, otherwise one of specific_amounts.
 */
@Keep
data class PaymentChannel(
    @SerializedName("amount_type") val amountType: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("max_amount") val maxAmount: Int,
    @SerializedName("min_amount") val minAmount: Int,
    @SerializedName("name") val name: String,
    @SerializedName("order_index") val orderIndex: Int,
    @SerializedName("specific_amounts") val specificAmounts: List<Any?>?,
    @SerializedName("discount_ratio") val discountRatio: String?,
    @SerializedName("is_recommend") val isRecommend: Boolean,
    @SerializedName("payment_type_code") val paymentTypeCode: String?,
)
