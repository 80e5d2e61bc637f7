/*
 * Reply to an ad event log post; only error is mapped, and it is null on success.
 */
package com.evtanex.nova.feature.advertisement.data.json

import androidx.annotation.Keep
import com.evtanex.nova.data.json.Response
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

@Keep
data class LogResponse(
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
