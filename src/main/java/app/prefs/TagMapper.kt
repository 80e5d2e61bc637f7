package app.prefs

import app.model.Profile
import app.model.VipState
import com.evtanex.nova.data.json.ProfileResponse
import org.joda.time.format.DateTimeFormat

object TagMapper {

    /**
     * Missing strings that Profile never leaves null become empty, a missing coin 0, missing flags
     * false and a missing status true, as in Profile.EMPTY. vip_state 1 is a VIP until vip_at and 2
     * a permanent VIP; anything else is NonVip.
     */
    fun toProfile(response: ProfileResponse): Profile = Profile(
        id = response.id ?: "",
        coin = response.coin ?: 0,
        accountAt = response.accountAt,
        agentAccount = response.agentAccount,
        agentId = response.agentId,
        agentIdPath = response.agentIdPath,
        createdAt = response.createdAt,
        deviceAt = response.deviceAt,
        deviceId = response.deviceId,
        deviceType = response.deviceType,
        email = response.email,
        lastLoginAt = response.lastLoginAt,
        lastLoginIp = response.lastLoginIp,
        lastLoginArea = response.lastLoginArea,
        name = response.name ?: "",
        phone = response.phone ?: "",
        registerAt = response.registerAt,
        registerIp = response.registerIp,
        timesBuyVideo = response.timesBuyVideo,
        timesViewVideo = response.timesViewVideo,
        totalBuyCoin = response.totalBuyCoin,
        totalBuyVideo = response.totalBuyVideo,
        totalDeposit = response.totalDeposit,
        type = response.type,
        userName = response.userName,
        showId = response.showId ?: "",
        vipState = when (response.vipState) {
            1 -> VipState.Vip
            2 -> VipState.PermanentVip
            else -> VipState.NonVip
        },
        vipAt = response.vipAt?.let { DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(it) },
        isVip = response.isVip ?: false,
        isManualPromote = response.isManualPromote ?: false,
        promoteCode = response.promoteCode ?: "",
        status = response.status ?: true,
    )

    /** The pager's items as a remembered immutable list (util.rememberStableList). */
    @androidx.compose.runtime.Composable
    fun <T> rememberImmutableList(list: List<T>) = util.rememberStableList(list)

    /** The novel pager's items as a remembered immutable list (util.rememberStableList). */
    @androidx.compose.runtime.Composable
    fun <T> mapTags(list: List<T>) = util.rememberStableList(list)
}
