package com.evtanex.nova.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * code is the QR code read from the other device (see QRCodeResponse).
 */
@Keep
data class QRCodeRequestBody(
    @SerializedName("code") val code: String,
)
