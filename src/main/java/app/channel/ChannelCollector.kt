package app.channel

import kotlinx.coroutines.CoroutineScope

import t9.ConfigType

public class ChannelCollector(
    private val viewModel: ChannelViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.configRepository.observe(ConfigType.Channel)
        // collect suspends for as long as the flow stays active.
        flow.collect(ChannelConfigCollector(viewModel, 0))
    }
}
