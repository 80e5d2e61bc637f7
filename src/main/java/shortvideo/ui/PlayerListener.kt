package shortvideo.ui

import app.model.MediaItem
import com.google.android.exoplayer2.Player

/** The player's listener for [video] on the short-video page: the view model's per-video states follow the player. */
class PlayerListener(controller: VideoViewModel, video: MediaItem) : Player.Listener by controller.playerListener(video)
