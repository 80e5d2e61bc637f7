/*
 * A withdrawal reply that holds only a nullable code string.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitWithdrawalOrderResponse(
    @SerializedName("code") val code: String?,
)
