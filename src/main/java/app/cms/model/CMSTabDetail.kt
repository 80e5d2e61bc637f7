package app.cms.model

/**
 * Only sections and iconUis are declared non-null, so code reading them iterates without null
 * checks. Flags such as showAd and isRandom are nullable Int values, not Booleans.
 */
data class CMSTabDetail(
    @w6.b_2("created_at")
    val createdAt: String?,
    @w6.b_2("display_type")
    val displayType: Int?,
    @w6.b_2("align")
    val alignment: Int?,
    @w6.b_2("show_ad")
    val showAd: Int?,
    @w6.b_2("iconui_id")
    val iconId: String?,
    @w6.b_2("id")
    val id: String?,
    @w6.b_2("name")
    val name: String?,
    @w6.b_2("nav_id")
    val navId: String?,
    @w6.b_2("seqno")
    val seqno: Int?,
    @w6.b_2("site_id")
    val siteId: String?,
    @w6.b_2("status")
    val status: Int?,
    @w6.b_2("sections")
    val sections: List<CMSSection>,
    @w6.b_2("iconuis")
    val iconUis: List<CmsIconUi>,
    @w6.b_2("iconui_template")
    val iconUiTemplate: String?,
    @w6.b_2("show_iconui")
    val showIconUi: Int?,
    @w6.b_2("is_random")
    val isRandom: Int?
)
