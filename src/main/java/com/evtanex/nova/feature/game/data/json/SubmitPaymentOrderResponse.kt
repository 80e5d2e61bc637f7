package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The address where the deposit order is paid.
 */
@Keep
data class SubmitPaymentOrderResponse(
    @SerializedName("payment_link") val paymentLink: String,
)
