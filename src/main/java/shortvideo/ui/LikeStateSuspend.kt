/*
 * Applies each value of this video's media-source flow to the player's repeat mode through
 * StateCollector kind 0.
 */
package shortvideo.ui

import app.model.MediaItem

suspend fun LikeStateSuspend(viewModel: VideoViewModel,video: MediaItem,player: com.google.android.exoplayer2.ExoPlayer) {
    viewModel.observeMediaSource(video.id).collect(StateCollector(player, 0))
}
