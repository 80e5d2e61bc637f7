/*
 * Suspends while feeding AdConfig.SectionMore preference values into a StateCollector.
 */
package app.video

import app.ads.AdConfig

internal suspend fun collectSectionMore(viewModel: ActorVideoViewModel) {
    viewModel.preferences.observe(AdConfig.SectionMore)
        .collect(StateCollector(viewModel, 0))
}
