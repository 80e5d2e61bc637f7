/*
 * Holds one provider entry that Gson parses from the remote configuration, and turns it into the
 * app's Cloud model.
 */
package com.evtanex.nova.data.hotline.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.Cloud

@Keep
data class ApiCloud(
    @SerializedName("domains") val domains: List<String>,
    @SerializedName("priority") val priority: Int,
    @SerializedName("provider") val provider: String,
    @SerializedName("weight") val weight: Int,
) {

    /**
     * The domains list is dropped here, so only provider, priority and weight reach Cloud, in that
     * order.
     */
    fun toCloud(): Cloud {
        return Cloud(provider, priority, weight)
    }
}
