package com.evtanex.nova.feature.advertisement.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One ad event of api/v1/event/oholo: its type, day (yyyy-MM-dd), material and site. */
@Keep
data class LogOholoData(
    @SerializedName("event_type") val eventType: Int,
    @SerializedName("date") val date: String,
    @SerializedName("material_id") val materialId: Int,
    @SerializedName("remark") val remark: String,
    @SerializedName("site_id") val siteId: Int,
    @SerializedName("site_name") val siteName: String,
)
