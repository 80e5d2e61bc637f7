/*
 * One collector serves several flows, and kind picks how each value is read. Kind 0 stores the
 * profile, 1 starts follow-up loads for a video detail, and 2 sets the favorite flag. Any other
 * kind runs a like or favorite action.
 */
package app.video

import app.model.Profile
import app.model.VideoDetail
import kotlinx.coroutines.flow.FlowCollector

class VideoEventCollector(
    private val viewModel: PlayerViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The kind must match the flow's element type, because each branch casts the value to that
        // type.
        when (kind) {
            0 -> viewModel.profile.value = value as Profile?
            1 -> onVideoDetail(value as VideoDetail?)
            2 -> {
                // A null detail clears the favorite flag to false.
                val video = value as VideoDetail?
                viewModel.isFavorite.value = video?.isFavorite ?: false
            }
            else -> onAction(value as VideoAction?)
        }
    }

    /**
     * A null detail is ignored. Otherwise it loads, in order, the like status, the actors, the
     * recommendations and the actor videos.
     */
    private suspend fun onVideoDetail(video: VideoDetail?) {
        if (video == null) {
            return
        }
        viewModel.loadLikeStatus(video.id)
        viewModel.loadActors(video.actors)
        // The argument decides whether random or ordinary recommendations are loaded.
        if (viewModel.argument.isSecondLevelRandom) {
            viewModel.loadRandomRecommendations(video)
        } else {
            viewModel.loadRecommendations(video)
        }
        viewModel.loadActorVideos(video.actors)
    }

    private suspend fun onAction(action: VideoAction?) {
        if (action == null) {
            return
        }
        try {
            val type = action.type
            val id = action.id
            viewModel.logger.debug(type.toString())
            // The dispatch is by enum ordinal: 0 like, 1 unlike, 2 favorite, 3 unfavorite. Other
            // ordinals do nothing.
            when (type.ordinal) {
                0 -> viewModel.likeVideo.dataSource.likeVideo(id)
                1 -> viewModel.unlikeVideo.dataSource.unlikeVideo(id)
                2 -> viewModel.favoriteVideo.dataSource.favoriteVideo(id)
                3 -> viewModel.unfavoriteVideo.dataSource.unfavoriteVideo(id)
            }
        } catch (e: Throwable) {
            // Any failure is logged and swallowed, so the collector keeps handling later actions.
            viewModel.logger.error(e.toString())
        }
    }
}
