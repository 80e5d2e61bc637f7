/*
 * A tag's id and name, plus promote, which stays null when omitted.
 */
package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Tag(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("promote") val promote: Int? = null,
)
