package com.evtanex.nova.feature.comic.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One comic of the list. Every field is nullable, since Gson leaves any absent key null.
 */
@Keep
data class Comic(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("comic_code") val comicCode: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("serial") val serial: Int?,
    @SerializedName("buy_all") val buyAll: Long?,
    @SerializedName("chapter_count") val chapterCount: Int?,
    @SerializedName("favorite") val favorite: Int?,
    @SerializedName("favorite_count") val favoriteCount: Long?,
    @SerializedName("view_count") val viewCount: Long?,
    @SerializedName("last_read_chapter_id") val lastReadChapterId: String?,
    @SerializedName("tag_ids") val tagIds: List<String>?,
    @SerializedName("tag_names") val tagNames: List<String>?,
)
