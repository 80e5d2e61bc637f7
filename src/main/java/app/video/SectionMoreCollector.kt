package app.video

/**
 * Suspends until the SectionMore event flow completes or the caller is cancelled.
 */
private suspend fun collectSectionMore(viewModel: ActorVideoViewModel) {
    viewModel.preferences.eventsFor(EventKey.SectionMore)
        .collect(StateCollector(viewModel, 0))
}
