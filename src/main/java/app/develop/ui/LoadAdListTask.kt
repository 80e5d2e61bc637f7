package app.develop.ui

import app.model.Pagination
import app.ads.AdConfig
import app.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the ad list and processes it on the IO dispatcher. [SummaryRepository.loadingState]
 * stays true while this runs.
 */
suspend fun loadAdList(viewModel: SummaryRepository) {
    try {
        viewModel.loadingState.value = true
        viewModel.messageState.value = "開始測試..."
        viewModel.logger.debug("開始測試...")
        viewModel.adListState.value = emptyList()
        val adList = ArrayList<Any>()
        val list = viewModel.adLoader.load(AdRequest(1, 999, viewModel.adConfigState.value as AdConfig?)).data
        viewModel.logger.debug("取得廣告資料總筆數: ${list.size}")
        // Each ad's picture is downloaded in turn; its result is published to adListState as it comes.
        withContext(Dispatchers.IO) {
            DownloadImagesTask(list, viewModel, adList).run()
        }
    } finally {
        // Runs on success, on failure and on cancellation, so the loading flag never stays true
        // after this returns.
        viewModel.loadingState.value = false
    }
}

/** The ad benchmark's view model, as the task names it. */
typealias SummaryRepository = RegionViewModel

/** The benchmark run that the screen's start button launches (CmsSlotAction mode 5). */
fun LoadAdListTask(viewModel: RegionViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { loadAdList(viewModel) }
