package com.evtanex.nova.feature.novel.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A chapter as GET api/v1/novel/chapter lists it; buy is 1 when the member may read it.
 */
@Keep
data class NovelChapter(
    @SerializedName("id") val id: String?,
    @SerializedName("novel_id") val novelId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("seq") val seq: Long?,
    @SerializedName("buy") val buy: Long?,
    @SerializedName("page_urls") val pageUrls: List<String>?,
    @SerializedName("prefix_name") val prefixName: String?,
)
