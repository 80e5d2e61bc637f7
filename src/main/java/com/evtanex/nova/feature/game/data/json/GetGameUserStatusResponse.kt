package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The member's game account (GET api/v1/game/user/status).
 */
@Keep
data class GetGameUserStatusResponse(
    @SerializedName("is_exist") val isExist: Boolean?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("uid") val uid: String?,
)
