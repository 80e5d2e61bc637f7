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
     * duration and size are null when the server leaves them out.
     */
    @Keep
    data class Video(
        @SerializedName("id") val id: String?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("size") val size: Int?,
    )
}
