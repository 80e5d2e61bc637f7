/*
 * Gson model of the domain lists for each kind of content, plus the original names and the shared
 * error. Each list is null when its key is missing from the JSON.
 */
package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

@Keep
data class DomainsResponse(
    @SerializedName("domain_adminKey") val adminKeys: List<String>?,
    @SerializedName("domain_original") val originals: List<String>?,
    @SerializedName("domain_preview") val previews: List<String>?,
    @SerializedName("name_original") val originalNames: List<String>?,
    @SerializedName("domain_picture") val pictures: List<String>?,
    @SerializedName("domain_comic") val comics: List<String>?,
    @SerializedName("domain_novel") val novels: List<String>?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
