package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A bank-transfer deposit: the channel, the amount and the remark (real name or the last five
 * characters of the transfer hash).
 */
@Keep
data class SubmitCompanyOrderRequestBody(
    @SerializedName("payment_channel_id") val paymentChannelId: Int,
    @SerializedName("amount") val amount: String,
    @SerializedName("remark") val remark: String,
)
