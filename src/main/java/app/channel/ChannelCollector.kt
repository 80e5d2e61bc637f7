/*
 * Runs on a given scope and observes the channel ad configuration through the view model's
 * repository. Each emitted value goes to a ChannelConfigCollector that is created with 0.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope

import app.ads.AdConfig

public class ChannelCollector(
    private val viewModel: ChannelViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.configRepository.observe(AdConfig.Channel)
        flow.collect(ChannelConfigCollector(viewModel, 0))
    }
}
