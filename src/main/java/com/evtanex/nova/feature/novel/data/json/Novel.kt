package com.evtanex.nova.feature.novel.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A novel as GET api/v1/novel lists it. Every field is nullable, since Gson leaves any absent key
 * null.
 */
@Keep
data class Novel(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("novel_code") val novelCode: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("tag_ids") val tagIds: List<String>?,
    @SerializedName("tag_names") val tagNames: List<String>?,
    @SerializedName("chapter_count") val chapterCount: Int?,
    @SerializedName("buy_all") val buyAll: Long?,
    @SerializedName("favorite") val favorite: Int?,
    @SerializedName("favorite_count") val favoriteCount: Long?,
    @SerializedName("view_count") val viewCount: Long?,
    @SerializedName("serial") val serial: Int?,
    @SerializedName("last_read_chapter_id") val lastReadChapterId: String?,
)
