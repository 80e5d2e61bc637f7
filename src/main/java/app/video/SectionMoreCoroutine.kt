/*
 * A suspending block that loads the first page of up to 100 entries for the SectionMore placement
 * through the view model's preferences loader. It does not catch failures, so they propagate to
 * whoever runs it.
 */
package app.video

import app.ads.AdRequest
import app.ads.AdConfig
import kotlinx.coroutines.CoroutineScope

class SectionMoreCoroutine(
    private val viewModel: ActorVideoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.load(
            AdRequest(
                page = 1,
                pageSize = 100,
                placement = AdConfig.SectionMore,
            )
        )
    }
}
