/*
 * A reply of two nullable strings, code and data; missing keys stay null.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitCompanyOrderResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: String?,
)
