/*
 * Gson model of the channel detail reply: a code, plus the bank details nested under data, which
 * is null when absent.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The receiving account of a bank-transfer channel (GET /api/v1/game/pay/channel_details).
 */
@Keep
data class GetChannelDetailResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: Detail?,
) {
    /**
     * The receiving bank, branch, account and name; any of them may be null.
     */
    @Keep
    data class Detail(
        @SerializedName("branch_name") val branchName: String?,
        @SerializedName("receipt_account") val receiptAccount: String?,
        @SerializedName("receipt_bank") val receiptBank: String?,
        @SerializedName("receipt_name") val receiptName: String?,
    )
}
