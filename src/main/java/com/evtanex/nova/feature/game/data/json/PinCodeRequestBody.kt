/*
 * The JSON body that sends a typed PIN under the key pin.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PinCodeRequestBody(
    @SerializedName("pin") val pin: String,
)
