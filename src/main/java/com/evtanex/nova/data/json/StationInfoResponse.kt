package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * id is the site id, compared with the configured one by the hotline speed test. The JSON key
 * key holds the AES key of the covers.
 */
@Keep
data class StationInfoResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("key") val coverKey: String?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
