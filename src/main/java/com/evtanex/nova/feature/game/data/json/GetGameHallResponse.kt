package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The game hall (GET /api/v1/game/hall): the game type ids it shows.
 */
@Keep
data class GetGameHallResponse(
    @SerializedName("game_type") val gameType: List<Int>?,
)
