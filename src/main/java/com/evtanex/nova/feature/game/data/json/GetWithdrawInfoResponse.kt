package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The member's withdraw accounts, whether a payment PIN is set, and the points that may be
 * withdrawn (GET /api/v1/game/pay/security_v2).
 */
@Keep
data class GetWithdrawInfoResponse(
    @SerializedName("data") val data: List<Account>,
    @SerializedName("payment_pin") val paymentPin: Boolean,
    @SerializedName("points") val points: Float?,
) {
    @Keep
    data class Account(
        @SerializedName("account") val account: String,
        @SerializedName("bank_name") val bankName: String,
        @SerializedName("branch_name") val branchName: String,
        @SerializedName("legal_name") val legalName: String,
        @SerializedName("remittance_type") val remittanceType: Int,
    )
}
