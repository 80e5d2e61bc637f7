package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * One page of items with its paging numbers. Every field is nullable, since Gson leaves any absent
 * key null.
 */
@Keep
data class GetPaginationDataResponse<T>(
    @SerializedName("data") val data: List<T>?,
    @SerializedName("page_result") val pageResult: PageResult?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response {

    /**
     * The same keys as app.paging2.PageResult; pageSize is camel case, like the query parameter.
     */
    @Keep
    data class PageResult(
        @SerializedName("current") val current: Int?,
        @SerializedName("pageSize") val pageSize: Int?,
        @SerializedName("total") val total: Long?,
    )
}
