/*
 * Gson model of the balance reply; as in the other Response types, error is null on success.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent
import com.evtanex.nova.data.json.Response

/**
 * The member's balances (GET /api/v1/game/balance/all): one entry per wallet and their total.
 */
@Keep
data class GetGameBalanceResponse(
    @SerializedName("data") val data: List<Item>?,
    @SerializedName("total") val total: Float?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response {
    /**
     * One wallet with its name and tp code; its balance comes as text, while the total is a Float.
     */
    @Keep
    data class Item(
        @SerializedName("name") val name: String?,
        @SerializedName("balance") val balance: String?,
        @SerializedName("tp_code") val tpCode: String?,
    )
}
