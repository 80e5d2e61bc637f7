package com.evtanex.nova.data.remote

import androidx.annotation.Keep
import com.evtanex.nova.data.json.Response
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * The announcements of api/v1/announce.
 */
@Keep
data class AnnouncementResponse(
    @SerializedName("data") val data: List<Announcement>?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response {

    /**
     * content is Base64-encoded UTF-8. buttonA/linkA and buttonB/linkB are the optional buttons.
     */
    @Keep
    data class Announcement(
        @SerializedName("id") val id: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("button_a") val buttonA: String?,
        @SerializedName("link_a") val linkA: String?,
        @SerializedName("button_b") val buttonB: String?,
        @SerializedName("link_b") val linkB: String?,
    )
}
