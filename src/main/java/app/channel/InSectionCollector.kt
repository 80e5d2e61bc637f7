/*
 * Copies each in-section ad's image URL and link into the ad state and leaves the section ad
 * fields as they are.
 */
package app.channel

import app.ads.AdConfig
import kotlinx.coroutines.flow.update

private suspend fun ChannelViewModel.InSectionCollector() = configStore.adFlow(AdConfig.InSection)
        .collect {
            mutableAdState.update { ad ->
                ad.copy(inImageUrl = it.url, inLink = it.link)
            }
        }
