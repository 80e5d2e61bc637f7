/*
 * Holds one CMS publish record that Gson decodes from JSON, carrying its list of tab details and
 * optional search type codes.
 */
package app.cms.model

import com.google.gson.annotations.SerializedName

/**
 * The keys icon_path and icon_path2 map to activeIconPath and inactiveIconPath. hideHead and
 * tabAlignment default to 0, while tabs has no default and must be passed when the class is built
 * in code.
 */
data class CMSPublishResult(
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("hide_head")
    val hideHead: Int = 0,
    @SerializedName("seqno")
    val seqno: Int? = null,
    @SerializedName("icon_id")
    val iconId: String? = null,
    @SerializedName("icon_path")
    val activeIconPath: String? = null,
    @SerializedName("icon_path2")
    val inactiveIconPath: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("align")
    val tabAlignment: Int = 0,
    @SerializedName("tabs")
    val tabs: List<CMSTabDetail>,
    @SerializedName("search_types")
    val searchTypes: List<Int>? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("url")
    val url: String? = null,
)
