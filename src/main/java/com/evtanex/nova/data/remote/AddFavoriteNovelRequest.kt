/*
 * JSON body naming the novel to add to the favourites.
 */
package com.evtanex.nova.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddFavoriteNovelRequest(
    @SerializedName("novel_id") val novelId: String,
)
