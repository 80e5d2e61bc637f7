package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A game as GET api/v1/game/list_v1 lists it. direction and is_under_maintain may be absent.
 */
@Keep
data class Game(
    @SerializedName("game_id") val gameId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("game_type") val gameType: Int,
    @SerializedName("hot_order_index") val hotOrderIndex: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("img_url") val imgUrl: String,
    @SerializedName("order_index") val orderIndex: Int,
    @SerializedName("tag_id") val tagId: Int,
    @SerializedName("tag_name") val tagName: String,
    @SerializedName("tp_code") val tpCode: String?,
    @SerializedName("direction") val direction: Int?,
    @SerializedName("is_under_maintain") val isUnderMaintain: Int?,
)
