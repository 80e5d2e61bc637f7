package com.evtanex.nova.feature.comic.data.json

import androidx.annotation.Keep
import com.evtanex.nova.data.json.Response
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/** The key that decrypts a chapter's files. */
@Keep
data class ComicChapterKeyResponse(
    @SerializedName("key") val key: String?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
