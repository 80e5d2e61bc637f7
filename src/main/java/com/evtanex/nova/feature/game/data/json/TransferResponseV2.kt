/*
 * A transfer reply: a nullable status int plus the error object that Response requires, both null
 * when absent.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent
import com.evtanex.nova.data.json.Response

@Keep
data class TransferResponseV2(
    @SerializedName("status") val status: Int?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
