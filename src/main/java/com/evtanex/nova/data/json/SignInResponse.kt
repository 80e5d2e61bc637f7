package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * expiresAt is in seconds since the epoch.
 */
@Keep
data class SignInResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("expires_at") val expiresAt: Long?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
