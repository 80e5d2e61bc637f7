package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * One page of videos (api/v1/video and api/v1/video/short).
 */
@Keep
data class GetVideoResponse(
    @SerializedName("data") val data: List<Video>?,
    @SerializedName("page_result") val pageResult: GetPaginationDataResponse.PageResult?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response {

    /**
     * Every field is null when the server leaves it out.
     */
    @Keep
    data class Video(
        @SerializedName("id") val id: String?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("size") val size: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("cover_landscape") val coverLandscape: String?,
        @SerializedName("cover_portrait") val coverPortrait: String?,
        @SerializedName("full_path") val fullPath: String?,
        @SerializedName("preview_path") val previewPath: String?,
        @SerializedName("video_code") val videoCode: String?,
        @SerializedName("source_url") val sourceUrl: String?,
        @SerializedName("payment_type") val paymentType: Int?,
        @SerializedName("price") val price: Int?,
        @SerializedName("view_count") val viewCount: Int?,
        @SerializedName("comment_count") val commentCount: Int?,
        @SerializedName("tag_ids") val tagIds: List<String>?,
        @SerializedName("uploader_id") val uploaderId: String?,
        @SerializedName("uploader_name") val uploaderName: String?,
        @SerializedName("uploader_avatar") val uploaderAvatar: String?,
        @SerializedName("actor_ids") val actorIds: List<String>? = null,
        @SerializedName("producer_id") val producerId: String? = null,
        @SerializedName("like_count") val likeCount: Int? = null,
        @SerializedName("favorite_count") val favoriteCount: Int? = null,
    )
}
