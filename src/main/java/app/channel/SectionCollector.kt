/*
 * Copies each section ad's image URL and link into the ad state and leaves the in-section fields
 * as they are.
 */
package app.channel

import app.ads.AdConfig
import kotlinx.coroutines.flow.update

private suspend fun ChannelViewModel.SectionCollector() = configStore.adFlow(AdConfig.Section)
        .collect {
            mutableAdState.update { ad ->
                ad.copy(imageUrl = it.url, link = it.link)
            }
        }
