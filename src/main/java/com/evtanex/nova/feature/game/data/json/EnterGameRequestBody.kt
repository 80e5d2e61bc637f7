/*
 * JSON body that opens a game session; tpCode may be null.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EnterGameRequestBody(
    @SerializedName("game_id") val gameId: String,
    @SerializedName("tp_code") val tpCode: String?,
    @SerializedName("game_type") val gameType: Int,
)
