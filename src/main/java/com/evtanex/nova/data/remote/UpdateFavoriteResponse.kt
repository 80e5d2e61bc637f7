package com.evtanex.nova.data.remote

import androidx.annotation.Keep
import com.evtanex.nova.data.json.Response
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * The reply of every add and remove of a favourite video, novel or comic. Only error is read.
 */
@Keep
data class UpdateFavoriteResponse(
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
