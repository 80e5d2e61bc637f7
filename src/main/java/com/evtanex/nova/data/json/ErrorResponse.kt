/*
 * Smallest Response model; it maps only the error key of a JSON reply.
 */
package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

@Keep
data class ErrorResponse(
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
