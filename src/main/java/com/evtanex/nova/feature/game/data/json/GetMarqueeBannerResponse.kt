/*
 * Gson model of the lobby reply with three lists, each of which is null when its key is missing.
 */
package com.evtanex.nova.feature.game.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The lobby's banners, customer-service links and marquee lines (GET /api/v1/game/marquee_banner).
 */
@Keep
data class GetMarqueeBannerResponse(
    @SerializedName("banner") val banner: List<Banner>?,
    @SerializedName("customer_service_url") val customerServiceUrl: List<CustomerServiceUrl>?,
    @SerializedName("marquee") val marquee: List<Marquee>?,
) {
    /**
     * A banner's photo id and image address, plus the address it links to.
     */
    @Keep
    data class Banner(
        @SerializedName("photo_id") val photoId: String?,
        @SerializedName("photo_url") val photoUrl: String?,
        @SerializedName("url") val url: String?,
    )

    /**
     * A customer-service link with its numeric id.
     */
    @Keep
    data class CustomerServiceUrl(
        @SerializedName("id") val id: Int?,
        @SerializedName("url") val url: String?,
    )

    /**
     * One marquee line, with its id and the title text.
     */
    @Keep
    data class Marquee(
        @SerializedName("id") val id: Int?,
        @SerializedName("title") val title: String?,
    )
}
