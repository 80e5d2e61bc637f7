/*
 * Gson model of the remote configuration: device version info, download and API URL lists,
 * provider entries, a latency threshold and an optional shared block. The nested classes mirror
 * the nesting of the JSON.
 */
package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evtanex.nova.data.hotline.entity.ApiCloud

@Keep
data class ApiRemoteConfiguration(
    @SerializedName("device") val os: Os?,
    @SerializedName("download_url") val downloadUrl: List<String>?,
    @SerializedName("api_list") val apiList: List<String>?,
    @SerializedName("providers") val providers: List<ApiCloud>?,
    @SerializedName("latency_threshold") val latencyThreshold: Int?,
    @SerializedName("shared") val shared: Shared? = null,
) {
    /**
     * Each version getter walks device and then android with safe calls, so a missing level gives
     * null instead of throwing.
     */
    val appLatestVersion
        get() = os?.android?.latestVersion

    val optionalVersion
        get() = os?.android?.optionalVersion

    val forceVersion
        get() = os?.android?.forceVersion

    /**
     * Shared and Pre together carry only the channel_id found under shared.pre.
     */
    data class Shared(
        @SerializedName("pre") val pre: Pre?,
    )

    data class Pre(
        @SerializedName("channel_id") val channel_id: String?,
    )

    data class Os(
        @SerializedName("android") val android: Android?,
    )

    /**
     * The JSON key current_version is stored in the field named optionalVersion.
     */
    data class Android(
        @SerializedName("latest_version") val latestVersion: String?,
        @SerializedName("current_version") val optionalVersion: String?,
        @SerializedName("force_version") val forceVersion: String?,
        @SerializedName("apk_download_file") val apkDownloadFile: String?,
    )
}
