package app.channel

import app.drawable.ChannelId
import app.drawable.ChannelResult
import kotlinx.coroutines.CoroutineScope
import state.LoadSuccess

/** A section's 換一批 click: the section's next page replaces it, and the channel shows the result. */
class ReloadChannelJob(
    private val viewModel: ChannelViewModel,
    private val channelId: ChannelId,
    private val sectionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.sectionUpdater.update(channelId, sectionId) as ChannelResult?
            if (result != null) viewModel.getPendingChannel(channelId).value = LoadSuccess(result)
        } catch (e: Throwable) {
            // As a failed channel load: logged, never thrown into the view model's scope.
            viewModel.logger.error("換一批失敗:${e.localizedMessage}")
        }
    }
}
