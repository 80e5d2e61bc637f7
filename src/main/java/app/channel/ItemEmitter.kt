package app.channel

import app.drawable.ChannelId
import app.drawable.ChannelResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun ChannelViewModel.ItemEmitter(
        itemData: ChannelId,
        refresh: Boolean,
        collector: FlowCollector<ChannelResult?>,
) = collector.run {
    // Exactly one result is emitted per call; refresh goes through to the cache.
    val result = savedSourceRepository.updateChannel(itemData, refresh)
    emit(result)
}
