package com.evtanex.nova.feature.advertisement.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One Oholo ad material. siteType is the ad position code (1 splash ... 15, see getAdConfig); countdown, playTime and
 * carouselTime are seconds; startAt and endAt are the server's date strings.
 */
@Keep
data class OholoMaterial(
    @SerializedName("id") val id: String?,
    @SerializedName("site_type") val siteType: Int?,
    @SerializedName("site_id") val siteId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("oholoer_name") val oholoerName: String?,
    @SerializedName("icon_path") val iconPath: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("link_type") val linkType: Int?,
    @SerializedName("internal_type") val internalType: Int?,
    @SerializedName("internal_id") val internalId: String?,
    @SerializedName("game_platform") val gamePlatform: String?,
    @SerializedName("game_type_id") val gameTypeId: Int?,
    @SerializedName("auto_close") val autoClose: Int?,
    @SerializedName("filter_section_ids") val filterSectionIds: List<String>?,
    @SerializedName("countdown") val countdown: Int?,
    @SerializedName("play_time") val playTime: Int?,
    @SerializedName("carousel_time") val carouselTime: Int?,
    @SerializedName("start_at") val startAt: String?,
    @SerializedName("end_at") val endAt: String?,
    @SerializedName("direction") val direction: Int?,
)
