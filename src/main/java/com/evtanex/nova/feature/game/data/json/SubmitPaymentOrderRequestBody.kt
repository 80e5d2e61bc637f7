/*
 * A payment order's JSON body, with the same keys as SubmitCompanyOrderRequestBody; the amount is
 * sent as a string.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitPaymentOrderRequestBody(
    @SerializedName("payment_channel_id") val paymentChannelId: Int,
    @SerializedName("amount") val amount: String,
    @SerializedName("remark") val remark: String,
)
