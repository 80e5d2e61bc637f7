package com.evtanex.nova.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import common.AmountLeadingContent

/**
 * The member's profile (api/v1/member/me, bind_dev). Every field is nullable, since Gson leaves
 * any absent key null; vip_at is "yyyy-MM-dd'T'HH:mm:ssZ".
 */
@Keep
data class ProfileResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("coin") val coin: Int?,
    @SerializedName("account_at") val accountAt: String?,
    @SerializedName("agent_account") val agentAccount: String?,
    @SerializedName("agent_id") val agentId: String?,
    @SerializedName("agent_id_path") val agentIdPath: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("device_at") val deviceAt: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("device_type") val deviceType: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("last_login_at") val lastLoginAt: String?,
    @SerializedName("last_login_ip") val lastLoginIp: String?,
    @SerializedName("last_login_area") val lastLoginArea: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("register_at") val registerAt: String?,
    @SerializedName("register_ip") val registerIp: String?,
    @SerializedName("times_buy_video") val timesBuyVideo: Int?,
    @SerializedName("times_view_video") val timesViewVideo: Int?,
    @SerializedName("total_buy_coin") val totalBuyCoin: Int?,
    @SerializedName("total_buy_video") val totalBuyVideo: Int?,
    @SerializedName("total_deposit") val totalDeposit: Int?,
    @SerializedName("type") val type: Int?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("show_id") val showId: String?,
    @SerializedName("vip_state") val vipState: Int?,
    @SerializedName("vip_at") val vipAt: String?,
    @SerializedName("is_vip") val isVip: Boolean?,
    @SerializedName("is_manual_promote") val isManualPromote: Boolean?,
    @SerializedName("promote_code") val promoteCode: String?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("error") override val error: AmountLeadingContent?,
) : Response
