package app.channel

import ads.Prefs
import app.ads.AdConfig
import app.drawable.ChannelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The CMS screen's start-up work for [cmsData]'s channel: while the screen lives, the view model's
 * channel, section and in-section ad lists follow the banners last loaded for those placements.
 */
class ConfigCollector(private val viewModel: ChannelViewModel, private val cmsData: ChannelState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ads = KoinJavaComponent.get<Prefs>(Prefs::class.java)
        scope.launch { ads.observe(AdConfig.Channel).collect { viewModel.channelListState.value = it } }
        scope.launch { ads.observe(AdConfig.Section).collect { viewModel.selectedState.value = it } }
        ads.observe(AdConfig.InSection).collect { viewModel.videoListState.value = it }
    }
}
