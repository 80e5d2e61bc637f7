package shortvideo.ui

import app.model.MediaItem
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SaveWatchHistoryLambda(viewModel: VideoViewModel, item: MediaItem) {
    // Any Throwable but cancellation is logged and swallowed, never reaching the caller.
    try {
        viewModel.viewRecordSender.sendViewRecord(item.id)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        viewModel.logger().error("\u9001\u51fa\u89c0\u770b\u5f71\u7247\u7d00\u9304\u5931\u6557($e)")
    }
}
