package com.evtanex.nova.data.json

import androidx.annotation.Keep
import app.paging2.ActorDto
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * One page of actors.
 */
@Keep
data class GetActorResponse(
    @SerializedName("data") val data: List<ActorDto>?,
    @SerializedName("page_result") val pageResult: GetPaginationDataResponse.PageResult?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
