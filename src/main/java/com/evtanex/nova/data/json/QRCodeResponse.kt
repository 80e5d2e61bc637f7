package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * code is the QR code to show, which another device posts back through bind_dev.
 */
@Keep
data class QRCodeResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
