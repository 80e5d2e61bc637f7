/*
 * Wraps a batch of ad events under the data key for sending.
 */
package com.evtanex.nova.feature.advertisement.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogRequestBody(
    @SerializedName("data") val data: List<LogOholoData>,
)
