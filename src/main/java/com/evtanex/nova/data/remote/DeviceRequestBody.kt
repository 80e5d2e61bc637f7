package com.evtanex.nova.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Device sign-in (api/v1/member/device). code is the device id, os is "android", version is
 * "major.build", and test is 1 on a first install, else 0.
 */
@Keep
data class DeviceRequestBody(
    @SerializedName("code") val code: String,
    @SerializedName("os") val os: String,
    @SerializedName("app") val app: String,
    @SerializedName("version") val version: String,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("test") val test: Int,
    @SerializedName("site_id") val siteId: String?,
    @SerializedName("site_token") val siteToken: String?,
)
