package app.cms.model

/**
 * Every property is nullable, so an absent value is held as null rather than a default. The
 * visibility flags are Int?, not Boolean, so callers must compare numbers and also handle null.
 * For the filter lists, null and an empty list are distinct states.
 */
data class CMSSection(
    @w6.b_2("id")
    val id: String?,
    @w6.b_2("created_at")
    val createdAt: String?,
    @w6.b_2("displayno")
    val displayNo: Int?,
    @w6.b_2("more_isvisible")
    val isMoreVisible: Int?,
    @w6.b_2("next_isvisible")
    val isNextVisible: Int?,
    @w6.b_2("show_more_isvisible")
    val isBottomShowMoreVisible: Int?,
    @w6.b_2("seqno")
    val seqno: Int?,
    @w6.b_2("top_seqno")
    val topSeqno: Int?,
    @w6.b_2("hf_type")
    val hfType: Int?,
    @w6.b_2("title_is_visible")
    val isTitleVisible: Int?,
    @w6.b_2("title")
    val title: String?,
    @w6.b_2("vip_isvisible")
    val isVipVisible: Int?,

    // --- Template ---
    @w6.b_2("template_id")
    val templateId: String?,

    // --- Filters ---
    @w6.b_2("video_region_ids")
    val videoRegionIds: List<String>?,
    @w6.b_2("video_producer_ids")
    val videoProducerIds: List<String>?,
    @w6.b_2("video_actor")
    val videoActor: List<String>?,
    @w6.b_2("video_category")
    val videoCategory: List<String>?,
    @w6.b_2("video_tag")
    val videoTag: List<String>?,
    @w6.b_2("video_topic")
    val videoTopics: List<String>?,

    // --- Other Fields ---
    @w6.b_2("video_uploader_id")
    val videoUploaderId: String?,
    @w6.b_2("video_payment_type")
    val videoPaymentType: Int?,
    @w6.b_2("serial")
    val serial: Int?,
    @w6.b_2("video_sortby")
    val videoSortBy: String?,
    @w6.b_2("type")
    val type: Int?
)
