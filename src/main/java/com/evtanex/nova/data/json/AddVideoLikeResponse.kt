/*
 * Gson maps a reply to a video like request into this class: a nullable id plus the shared error
 * field from Response.
 */
package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

@Keep
data class AddVideoLikeResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
