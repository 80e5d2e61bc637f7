package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A balance move between the wallet and the game (POST api/v1/game/pay/transfer_v2).
 */
@Keep
data class TransferRequestBody(
    @SerializedName("amount") val amount: String,
)
