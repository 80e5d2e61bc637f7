package app.settings

import app.ads.AdConfig
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * SettingsViewModel's start-up job: loads the app-centre placements' ads (SettingsViewModel.loadAds, one page of
 * 100 each, one after the other), then refreshes the game user's state through getProfile. A failure is printed
 * and logged as a warning instead of reaching the view model's scope.
 */
@Suppress("UNUSED_PARAMETER")
class ProfileCoroutine(
    private val viewModel: SettingsViewModel,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (placement in appCentrePlacements) {
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { SettingsViewModel.loadAds(viewModel, placement, it) }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                Logger.w("重新整理廣告失敗:", exception.localizedMessage, viewModel.logger())
            }
        }
        try {
            viewModel.getProfile.repository.refreshUserStatus()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            Logger.w("刷新遊戲用戶狀態錯誤:", exception.localizedMessage, viewModel.logger())
        }
    }
}

/** The app centre's ad placements, in the order SettingsViewModel loads and observes them. */
internal val appCentrePlacements = listOf(
    AdConfig.ApplicationCenter,
    AdConfig.ApplicationIcon,
    AdConfig.ApplicationIconType2,
    AdConfig.ApplicationIconType3,
)
