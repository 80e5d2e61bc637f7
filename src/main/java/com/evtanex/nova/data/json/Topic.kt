package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * promote is 1 for a promoted topic.
 */
@Keep
data class Topic(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("promote") val promote: Int?,
    @SerializedName("icon_path") val iconPath: String?,
)
