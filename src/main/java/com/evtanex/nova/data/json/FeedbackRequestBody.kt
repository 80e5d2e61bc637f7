package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A work order for api/v1/kefu/kefu_work_order. functionId picks the kind of report.
 */
@Keep
data class FeedbackRequestBody(
    @SerializedName("version") val version: String,
    @SerializedName("description") val description: String,
    @SerializedName("device") val device: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("os") val os: String,
    @SerializedName("function_id") val functionId: Int,
)
