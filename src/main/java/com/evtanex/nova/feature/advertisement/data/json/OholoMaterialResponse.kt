/*
 * Gson model of one page of ad materials and its paging numbers, parsed like the other Response
 * types.
 */
package com.evtanex.nova.feature.advertisement.data.json

import androidx.annotation.Keep
import com.evtanex.nova.data.json.Response
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/** One page of api/v1/oholo/oholo_material/v2. */
@Keep
data class OholoMaterialResponse(
    @SerializedName("data") val data: List<OholoMaterial>?,
    @SerializedName("page_result") val pageResult: PageResult?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response {

    /**
     * This has the same keys as the shared paging shape, but current is read into page.
     */
    @Keep
    data class PageResult(
        @SerializedName("current") val page: Int?,
        @SerializedName("pageSize") val pageSize: Int?,
        @SerializedName("total") val total: Long?,
    )
}
