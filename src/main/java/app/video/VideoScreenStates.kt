/*
 * Returns a different piece of PlayerViewModel state for each caseIndex from 0 to 8, with the
 * favorite store's state as the fallback. These include event and store flows, a source for each
 * ContentTarget, a snapshot of five current values, the topics of the user's video and a per-id
 * state flow.
 */
package app.video

import app.model.ContentTarget
import app.model.InlineText
import app.announcement2.CdnRouteChecker
import app.announcement2.TopicRepository
import app.announcement2.VideoRepository2

private class VideoScreenStates(
    private val caseIndex: Int,
    private val viewModel: PlayerViewModel,
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> MappedEventFlow(viewModel.eventBus.eventsFor(EventKey.VideoPlay), 2)
        1 -> viewModel.playerHolder.store.state
        2 -> viewModel.sourceFactory.forTarget(ContentTarget.Original)
        // Casts the store to CdnRouteChecker, so a store of another type makes invoke throw
        // ClassCastException.
        3 -> (viewModel.cdnHolder.store as CdnRouteChecker).refreshJob
        4 -> VideoPlayState(
            viewModel.playbackState.value,
            viewModel.uiState.value,
            viewModel.isSubscribed.value,
            viewModel.selectedItem.value,
            viewModel.isFollowing.value
        )
        5 -> viewModel.sourceFactory.forTarget(ContentTarget.Preview)
        6 -> viewModel.sessionStore.load()
        7 -> {
            // A null user state yields an empty list; otherwise only cached topics whose id,
            // wrapped in InlineText, is in topicIds are kept.
            val video = viewModel.getUserState().value
            if (video == null) emptyList()
            else {
                val c = viewModel.playbackConfig
                val repo = c.store
                (repo as TopicRepository).topicCache.values.filter { video.topicIds.contains(InlineText(it.id)) }.toList()
            }
        }
        8 -> {
            val id = viewModel.id
            val repo = viewModel.channelRepository.store
            (repo as VideoRepository2).stateFlowFor(id)
        }
        else -> viewModel.favoriteHolder.store.state
    }
}
