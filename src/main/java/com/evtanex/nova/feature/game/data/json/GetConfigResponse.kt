package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The game parameters (GET api/v1/game/parameter_config); the withdraw lower limit comes as text.
 */
@Keep
data class GetConfigResponse(
    @SerializedName("withdraw_lower_limit") val withdrawLowerLimit: String?,
)
