/*
 * Gson model of one promotion domain name, null when omitted.
 */
package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoteDomain(
    @SerializedName("domain_name") val domainName: String?,
)
