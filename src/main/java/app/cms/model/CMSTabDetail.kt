/*
 * Describes one CMS tab as Gson reads it from JSON, with each property bound to its wire key
 * through SerializedName. The tab nests its CMSSection entries under sections and its CMSIconUi
 * entries under iconuis, each as a list.
 */
package app.cms.model

/**
 * Only sections and iconUis are declared non-null, while every other property may be null,
 * including flags such as show_ad and is_random that are kept as Int?. The generated equals and
 * copy include the nested lists.
 */
data class CMSTabDetail(
    @com.google.gson.annotations.SerializedName("created_at")
    val createdAt: String?,
    @com.google.gson.annotations.SerializedName("display_type")
    val displayType: Int?,
    @com.google.gson.annotations.SerializedName("align")
    val alignment: Int?,
    @com.google.gson.annotations.SerializedName("show_ad")
    val showAd: Int?,
    @com.google.gson.annotations.SerializedName("iconui_id")
    val iconId: String?,
    @com.google.gson.annotations.SerializedName("id")
    val id: String?,
    @com.google.gson.annotations.SerializedName("name")
    val name: String?,
    @com.google.gson.annotations.SerializedName("nav_id")
    val navId: String?,
    @com.google.gson.annotations.SerializedName("seqno")
    val seqno: Int?,
    @com.google.gson.annotations.SerializedName("site_id")
    val siteId: String?,
    @com.google.gson.annotations.SerializedName("status")
    val status: Int?,
    @com.google.gson.annotations.SerializedName("sections")
    val sections: List<CMSSection>,
    @com.google.gson.annotations.SerializedName("iconuis")
    val iconUis: List<CMSIconUi>,
    @com.google.gson.annotations.SerializedName("iconui_template")
    val iconUiTemplate: String?,
    @com.google.gson.annotations.SerializedName("show_iconui")
    val showIconUi: Int?,
    @com.google.gson.annotations.SerializedName("is_random")
    val isRandom: Int?
)
