package app.launch

import app.ads.AdConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import state.ErrorState

/*
 * The launch's jobs, each a coroutine block over the launch view model: LaunchSequence runs the
 * tasks and jobs, the view model starts the observer and the relaunch.
 */

/** The speed test that picks the API route. */
class RouteCheckTask(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runRouteCheck()
}

/** Clears the route cache when the developer flag asks for it. */
class CacheCleanupTask(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearCacheOnColdStart()
}

/** Loads the station info. */
class StationInfoTask(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadStationInfo()
}

/** Whether a splash ad is on hand; a failure is posted as the view model's event. */
class AdCheckTask(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.hasActiveAd()
}

/** Loads the regions. */
class PreloadJob(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh(viewModel)
}

/** Loads the flagged video items. */
class WarmupJob(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetState(viewModel)
}

/** Starts the AppVest SDK. */
class SyncJob(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sdkInitializer?.initSdk()
    }
}

/** Reloads the ads of the channel, section, in-section and short-video placements. */
class RefreshJob(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GetStationInfoContinuation(viewModel).invoke()
}

/**
 * Loads the member's profile (saveSetting), which the players' gates read (VIP, coins); a failure is only logged,
 * and the profile loads again with the next start or the My page.
 */
class ProfileJob(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            saveSetting(viewModel)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.logger().error("取得會員資料失敗(${e.localizedMessage})")
        }
    }
}

/** Loads the popup ads. */
class PrefetchJob(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshAds(AdConfig.Popup)
}

/** Kind 0: fetches the announcements, which the sequence reads when it ends. */
class ObserveJob(private val viewModel: LaunchViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearError(viewModel)
}

/** Runs the launch again; waitForSplashAds is what the rerun takes for the view model's flag. */
class RelaunchJob(private val viewModel: LaunchViewModel, private val waitForSplashAds: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.waitForSplashAds = waitForSplashAds
        InitJob(viewModel).invoke(scope)
    }
}

/**
 * The first launch. A failed launch (the speed test finds no route, the CMS can't be read) leaves
 * ErrorState in loadState and is posted as the view model's error, with the relaunch as its retry.
 */
class InitJob(private val viewModel: LaunchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            LaunchStarter(viewModel).invoke(scope)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel._loadState.value = ErrorState(e)
            viewModel.handleError(e) { viewModel.restartLaunch() }
        }
    }
}
