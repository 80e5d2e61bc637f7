package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * iconPath and coverPath are relative to the image host.
 */
@Keep
data class Uploader(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon_path") val iconPath: String?,
    @SerializedName("cover_path") val coverPath: String?,
    @SerializedName("fans_count") val fansCount: Int?,
    @SerializedName("like_count") val likeCount: Int?,
    @SerializedName("favorite_count") val favoriteCount: Int?,
)
