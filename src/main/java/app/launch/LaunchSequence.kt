/*
 * Runs the app's launch: four startup tasks run in parallel on the background dispatcher, and five
 * jobs go to the view model's own scope. Once the tasks finish, it offers any update and notice
 * dialog, loads the CMS hotlines into the load state and sets the final launch stage.
 * Announcements are read last, after the stage is set, and their ids feed the popup ads.
 */
package app.launch

import app.calreria.MainScreenActions
import androidx.lifecycle.viewModelScope
import base.DialogCallback
import base.DialogEvent
import app.announcement2.TokenManager
import app.coroutines.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import model.NoticeDialog
import state.LoadSuccess

class LaunchSequence(
    private val viewModel: LaunchViewModel,
    private val waitForSplashAds: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher = AppDispatchers.background
        // Startup tasks run in parallel; they are awaited below before the CMS data is read.
        val routeCheck = scope.async(dispatcher, block = RouteCheckTask(viewModel))
        val cacheCleanup = scope.async(dispatcher, block = CacheCleanupTask(viewModel))
        val stationInfo = scope.async(dispatcher, block = StationInfoTask(viewModel))
        val adCheck = scope.async(dispatcher, block = AdCheckTask(viewModel))
        // These jobs live in viewModelScope, so they are neither awaited here nor cancelled with
        // the passed scope.
        viewModel.viewModelScope.launch(dispatcher, block = PreloadJob(viewModel))
        viewModel.viewModelScope.launch(dispatcher, block = WarmupJob(viewModel))
        viewModel.viewModelScope.launch(dispatcher, block = SyncJob(viewModel))
        viewModel.viewModelScope.launch(dispatcher, block = RefreshJob(viewModel))
        viewModel.viewModelScope.launch(dispatcher, block = ProfileJob(viewModel))
        // This job is never awaited, but as a child of the passed scope it still holds back
        // withContext in LaunchStarter until it finishes.
        scope.async(dispatcher, block = PrefetchJob(viewModel))
        viewModel._launchStage.value = LaunchStage.ReadCMS
        // join waits without rethrowing the task's failure, unlike the await calls below.
        routeCheck.join()
        cacheCleanup.await()
        stationInfo.await()
        adCheck.await()
        // The route check refreshed the remote configuration: the update it offers goes to the
        // update reminder.
        viewModel.storeSaver.store.updateInfo.first()?.let { update ->
            viewModel.state.value = update
            viewModel.showDialog(LaunchDialog.UpdateReminder)
        }
        if ((viewModel.tokenRepository.impl as TokenManager).shouldShowDialog.first()) {
            val dialog = NoticeDialog()
            val action = MainScreenActions(11, viewModel)
            viewModel.event.value = DialogEvent(dialog, DialogCallback(viewModel, action, 0))
        }
        val hotlines = viewModel.configRepository.query()
        // With the flag on, the 10-second delay keeps the load state off LoadSuccess, so
        // onLaunchAnimationEnd moves to SlowLaunchAnim instead of Done.
        if (viewModel.logUploader.booleanFlow("test-slow-launch-anim", false).firstOrNull() == true) {
            viewModel.logger().debug("測試慢啟動動畫中...")
            delay(10000L)
        }
        viewModel._loadState.value = LoadSuccess(hotlines)
        viewModel.lastUpdateTime = System.currentTimeMillis()
        // screenState is READY only on Done, so this stage keeps the launch screen up.
        if (waitForSplashAds) {
            viewModel._launchStage.value = LaunchStage.DoneButWaitingSplashAds
        } else {
            viewModel._launchStage.value = LaunchStage.Done
        }
        val announcements = viewModel.graphHolder.announcementRepository.announcements.firstOrNull() ?: emptyList()
        viewModel._announcements.value = announcements
        viewModel._announcementIds.value = announcements.map { it.id }.toSet()
    }
}
