package com.evtanex.nova.feature.novel.data.json

import androidx.annotation.Keep
import com.evtanex.nova.data.json.Response
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/** The reply of POST /api/v1/novel/chapter/view. Only error is read. */
@Keep
data class ViewNovelChapterResponse(
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
