package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * Carries only error, so nothing else in the reply is read.
 */
@Keep
data class ProfileResponse(
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
