package usecase

import app.model.FreeUnlock
import app.model.VipUnlock
import app.remote.AccountService
import domain.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import playback.WatchPermission

/**
 * What the member may watch of a video: all of a free or bought video, all of a VIP video when the
 * member is a VIP; otherwise only its preview.
 */
class ObserveWatchPermissionUseCase(
    private val observeVideo: ObserveVideoUseCase,
    private val observePurchase: ObservePurchaseUseCase,
    private val accountService: AccountService,
    private val apiClient: ApiClient,
) {
    operator fun invoke(videoId: String): Flow<WatchPermission> =
        combine(observeVideo(videoId).filterNotNull(), observePurchase(videoId)) { video, purchased ->
            when {
                video.unlockState is FreeUnlock || purchased -> WatchPermission.Full
                video.unlockState is VipUnlock && accountService.getProfile(apiClient.fetchToken(false)).isVip ->
                    WatchPermission.Full
                else -> WatchPermission.Free
            }
        }
}
