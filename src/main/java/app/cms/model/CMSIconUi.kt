/*
 * Holds one CMS icon record that Gson decodes from JSON, with each JSON key mapped to a property
 * through @SerializedName.
 */
package app.cms.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent leaves its
 * property null. Gson matches the annotation value, not the property name, so outSideUrl reads
 * outside_url.
 */
data class CMSIconUi(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("icon_path")
    val iconPath: String? = null,
    @SerializedName("jump_method")
    val jumpMethod: Int? = null,
    @SerializedName("jump_type")
    val jumpType: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("outside_url")
    val outSideUrl: String? = null,
    @SerializedName("seqno")
    val seqno: Int? = null,
 @SerializedName("status")
 val status: Int? = null,
 @SerializedName("tabId")
 val tabId: String? = null,
    @SerializedName("video_actor_id")
    val videoActorId: String? = null,
    @SerializedName("video_producer_id")
    val videoProducerId: String? = null,
    @SerializedName("internal_id")
    val internalId: String? = null,
    @SerializedName("game_platform")
    val gamePlatform: String? = null,
    @SerializedName("game_type_id")
    val gameTypeId: Int? = null,
 @SerializedName("direction")
 val direction: Int? = null,
)
