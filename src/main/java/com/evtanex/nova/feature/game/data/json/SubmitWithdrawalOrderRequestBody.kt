/*
 * A withdrawal's JSON body: the remittance type as an int, the account, and the amount as a
 * string.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitWithdrawalOrderRequestBody(
    @SerializedName("remittance_type") val remittanceType: Int,
    @SerializedName("account") val account: String,
    @SerializedName("amount") val amount: String,
)
