package app.cms.model

import com.google.gson.annotations.SerializedName

/** One icon of a tab's icon area: its picture on the image CDN and the link it opens. */
data class CmsIconUi(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("icon_path")
    val iconPath: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("seqno")
    val seqno: Int? = null,
)
