/*
 * Holds a user's account record as one immutable value: identity, coin balance, agent links,
 * device, login and registration details, purchase and viewing tallies, and VIP state with its
 * Joda DateTime. Most detail fields are nullable strings or counts, while id, name, phone, showId
 * and promoteCode are non-null and use empty text when blank. EMPTY supplies a ready blank
 * instance, and changed records can be derived from it with copy().
 */
package app.model

import org.joda.time.DateTime

data class Profile(
    val id: String,
    val coin: Int,
    val accountAt: String?,
    val agentAccount: String?,
    val agentId: String?,
    val agentIdPath: String?,
    val createdAt: String?,
    val deviceAt: String?,
    val deviceId: String?,
    val deviceType: String?,
    val email: String?,
    val lastLoginAt: String?,
    val lastLoginIp: String?,
    val lastLoginArea: String?,
    val name: String,
    val phone: String,
    val registerAt: String?,
    val registerIp: String?,
    val timesBuyVideo: Int?,
    val timesViewVideo: Int?,
    val totalBuyCoin: Int?,
    val totalBuyVideo: Int?,
    val totalDeposit: Int?,
    val type: Int?,
    val userName: String?,
    val showId: String,
    val vipState: VipState,
    val vipAt: DateTime?,
    val isVip: Boolean,
    val isManualPromote: Boolean,
    val promoteCode: String,
    val status: Boolean,
) {
    companion object {
        /**
         * Blank profile: empty strings for required text, null for every optional field, zero
         * coins, NonVip and not VIP. Status is the only true flag.
         */
        val EMPTY = Profile(
            id = "",
            coin = 0,
            accountAt = null,
            agentAccount = null,
            agentId = null,
            agentIdPath = null,
            createdAt = null,
            deviceAt = null,
            deviceId = null,
            deviceType = null,
            email = null,
            lastLoginAt = null,
            lastLoginIp = null,
            lastLoginArea = null,
            name = "",
            phone = "",
            registerAt = null,
            registerIp = null,
            timesBuyVideo = null,
            timesViewVideo = null,
            totalBuyCoin = null,
            totalBuyVideo = null,
            totalDeposit = null,
            type = null,
            userName = null,
            showId = "",
            vipState = VipState.NonVip,
            vipAt = null,
            isVip = false,
            isManualPromote = false,
            promoteCode = "",
            status = true
        )
    }

    /**
     * True only when type is exactly 1, so a null type, as in EMPTY, gives false.
     */
    val isTypeOne: Boolean
        get() = type == 1
}
