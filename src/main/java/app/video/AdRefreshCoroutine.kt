/*
 * A suspending block that asks the view model's ad loader for the first page of up to 100
 * video-play ads. Any Throwable from the load is printed and logged as a warning, so it never
 * reaches the caller.
 */
package app.video

import app.ads.AdRequest
import app.ads.AdConfig
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope

class AdRefreshCoroutine(
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.adLoader.load(
                AdRequest(
                    page = 1,
                    pageSize = 100,
                    placement = AdConfig.VideoPlay,
                )
            )
        } catch (exception: Throwable) {
            exception.printStackTrace()
            val logger = viewModel.logger()
            Logger.w("重新整理廣告失敗:", exception.localizedMessage, logger)
        }
    }
}
