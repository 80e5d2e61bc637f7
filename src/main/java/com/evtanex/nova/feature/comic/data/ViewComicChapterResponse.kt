package com.evtanex.nova.feature.comic.data

import androidx.annotation.Keep
import com.evtanex.nova.data.json.Response
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/** The reply of a chapter view. Only error is read. */
@Keep
data class ViewComicChapterResponse(
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
