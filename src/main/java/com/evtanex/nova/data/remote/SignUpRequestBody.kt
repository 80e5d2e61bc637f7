/*
 * JSON body of a sign-up with the new account and its password.
 */
package com.evtanex.nova.data.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignUpRequestBody(
    @SerializedName("account") val account: String,
    @SerializedName("password") val password: String,
)
