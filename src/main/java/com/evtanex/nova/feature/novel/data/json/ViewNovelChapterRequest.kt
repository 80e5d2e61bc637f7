/*
 * The JSON body that names one chapter by a non-null chapter_id.
 */
package com.evtanex.nova.feature.novel.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewNovelChapterRequest(
    @SerializedName("chapter_id") val chapterId: String,
)
