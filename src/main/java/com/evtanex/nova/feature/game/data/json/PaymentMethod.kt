package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A payment type as GET /api/v1/game/pay/payment_type_list lists it; special is 1 for an online one.
 */
@Keep
data class PaymentMethod(
    @SerializedName("code") val code: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("label") val label: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("special") val special: Int?,
)
