/*
 * JSON body naming the video that a like request is for.
 */
package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LikeVideoRequestBody(
    @SerializedName("video_id") val videoId: String,
)
