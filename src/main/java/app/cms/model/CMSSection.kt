/*
 * Describes one section of a CMS tab as Gson reads it from JSON. Each property is bound to a
 * snake_case key through SerializedName, so the Kotlin names can differ from the wire names. Every
 * property is nullable, so readers must handle null for any key the payload omits.
 */
package app.cms.model

/**
 * Visibility switches such as more_isvisible, title_is_visible and vip_isvisible arrive as Int?
 * rather than Boolean, so callers compare the numbers themselves, and nothing here interprets
 * them. The filter fields hold lists of string ids. Because this is a data class, two sections are
 * equal only when every property matches, and the lists are compared element by element.
 */
data class CMSSection(
    @com.google.gson.annotations.SerializedName("id")
    val id: String?,
    @com.google.gson.annotations.SerializedName("created_at")
    val createdAt: String?,
    @com.google.gson.annotations.SerializedName("displayno")
    val displayNo: Int?,
    @com.google.gson.annotations.SerializedName("more_isvisible")
    val isMoreVisible: Int?,
    @com.google.gson.annotations.SerializedName("next_isvisible")
    val isNextVisible: Int?,
    @com.google.gson.annotations.SerializedName("show_more_isvisible")
    val isBottomShowMoreVisible: Int?,
    @com.google.gson.annotations.SerializedName("seqno")
    val seqno: Int?,
    @com.google.gson.annotations.SerializedName("top_seqno")
    val topSeqno: Int?,
    @com.google.gson.annotations.SerializedName("hf_type")
    val hfType: Int?,
    @com.google.gson.annotations.SerializedName("title_is_visible")
    val isTitleVisible: Int?,
    @com.google.gson.annotations.SerializedName("title")
    val title: String?,
    @com.google.gson.annotations.SerializedName("vip_isvisible")
    val isVipVisible: Int?,

    // --- Template ---
    @com.google.gson.annotations.SerializedName("template_id")
    val templateId: String?,

    // --- Filters ---
    @com.google.gson.annotations.SerializedName("video_region_ids")
    val videoRegionIds: List<String>?,
    @com.google.gson.annotations.SerializedName("video_producer_ids")
    val videoProducerIds: List<String>?,
    @com.google.gson.annotations.SerializedName("video_actor")
    val videoActor: List<String>?,
    @com.google.gson.annotations.SerializedName("video_category")
    val videoCategory: List<String>?,
    @com.google.gson.annotations.SerializedName("video_tag")
    val videoTag: List<String>?,
    @com.google.gson.annotations.SerializedName("video_topic")
    val videoTopics: List<String>?,

    // --- Other Fields ---
    @com.google.gson.annotations.SerializedName("video_uploader_id")
    val videoUploaderId: String?,
    @com.google.gson.annotations.SerializedName("video_payment_type")
    val videoPaymentType: Int?,
    @com.google.gson.annotations.SerializedName("serial")
    val serial: Int?,
    @com.google.gson.annotations.SerializedName("video_sortby")
    val videoSortBy: String?,
    @com.google.gson.annotations.SerializedName("type")
    val type: Int?
)
