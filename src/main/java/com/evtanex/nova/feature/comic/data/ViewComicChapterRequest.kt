/*
 * JSON body naming the chapter that a view request is for.
 */
package com.evtanex.nova.feature.comic.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewComicChapterRequest(
    @SerializedName("chapter_id") val chapterId: String,
)
