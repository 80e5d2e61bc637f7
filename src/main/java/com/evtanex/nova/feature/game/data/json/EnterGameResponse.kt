package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The order of a game session and the addresses it may be played at (POST /api/v1/game/huangiu).
 */
@Keep
data class EnterGameResponse(
    @SerializedName("order_id") val order_id: Int,
    @SerializedName("urls") val urls: List<Any>,
)
