package shortvideo.ui

import app.cms.channel.RemoteEmitter
import app.model.MediaItem

suspend fun FetchLikesSuspend(viewModel: VideoViewModel,video:MediaItem, player: com.google.android.exoplayer2.ExoPlayer){
    // Every seekPositions value passes through RemoteEmitter for this video id, then into
    // StateCollector kind 1.
    viewModel.seekPositions.collect(RemoteEmitter(StateCollector(player, 1),video.id,4))
}
