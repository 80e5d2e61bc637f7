/*
 * JSON body that adds a withdraw account. Every field is non-null, so each must be filled in
 * before the body is built.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddWithdrawInfoRequestBody(
    @SerializedName("bank_tp_code") val bankTpCode: String,
    @SerializedName("bank_branch") val bankBranch: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("bank_account") val bankAccount: String,
    @SerializedName("remittance_type") val remittanceType: Int,
)
