/*
 * JSON body naming the comic to add to the favourites.
 */
package com.evtanex.nova.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddFavoriteComicRequest(
    @SerializedName("comic_id") val comicId: String,
)
