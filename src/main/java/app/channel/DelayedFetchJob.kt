package app.channel

import kotlinx.coroutines.CoroutineScope

/** Records the preview's close click (taken in milliseconds) through the view model's recorder, in epoch seconds. */
class DelayedFetchJob(
    private val viewModel: ChannelViewModel,
    private val clickMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.previewClickRecorder.recordPreviewClick(clickMillis / 1000)
    }
}
