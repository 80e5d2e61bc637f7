/*
 * Gson maps the prod_v2, stage_v2 and qat_v2 keys to nullable ApiCloud lists, one per environment.
 */
package app.config.hotline

import com.google.gson.annotations.SerializedName as ApiName
import com.evtanex.nova.data.hotline.entity.ApiCloud

data class ApiEmbeddedHotlineConfig(
    @ApiName("prod_v2") val prod: List<ApiCloud>?,
    @ApiName("stage_v2") val stage: List<ApiCloud>?,
    @ApiName("qat_v2") val qat: List<ApiCloud>?,

)
