package com.evtanex.nova.feature.novel.data.json

import androidx.annotation.Keep
import com.evtanex.nova.data.json.Response
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/** The key that decrypts one chapter's text. */
@Keep
data class NovelChapterKeyResponse(
    @SerializedName("key") val key: String?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
