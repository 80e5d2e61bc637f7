package com.evtanex.nova.feature.comic.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One chapter of a comic; pageUrls are the CDN paths of its files.
 */
@Keep
data class ComicChapter(
    @SerializedName("id") val id: String?,
    @SerializedName("comic_id") val comicId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("seq") val seq: Long?,
    @SerializedName("buy") val buy: Long?,
    @SerializedName("cover_url") val coverUrl: String?,
    @SerializedName("page_urls") val pageUrls: List<String>?,
    @SerializedName("prefix_name") val prefixName: String?,
)
