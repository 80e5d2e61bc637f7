/*
 * JSON body naming the video to add to the favourites.
 */
package com.evtanex.nova.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddFavoriteRequest(
    @SerializedName("video_id") val videoId: String,
)
