package com.evtanex.nova.feature.account.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One business cooperation entry of api/v1/cooperation. linkType 1 is a Telegram link; the rest are QQ.
 */
@Keep
data class Cooperation(
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("link_type") val linkType: Int?,
)
