/*
 * Turns ExoPlayer listener callbacks into view-model state by branching on kind. Only kind 0,
 * which casts target to PlayerViewModel, does anything; other kinds and most callbacks are empty.
 * For kind 0 it publishes errors, playing status and playback state into the view model's flows.
 * It also starts the play-duration timing on the media queue's clock, or reports a stop to the
 * queue.
 */
package app.video

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player.Commands
import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.text.CueGroup
import playback.PlaybackState
import com.google.android.exoplayer2.video.VideoSize
import app.announcement2.DurationTimers.log as playDurationLogger

/**
 * kind picks the role: 0 means target must be a PlayerViewModel.
 */
class PlayerEventListener(private val target: Any, private val kind: Int) : Listener {
    override fun onRepeatModeChanged(i: Int) {}
    override fun onIsLoadingChanged(z: Boolean) {}
    override fun onRenderedFirstFrame() {}
    override fun onCues(c: CueGroup) {}
    override fun onCues(list: List<com.google.android.exoplayer2.text.Cue>) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onDeviceVolumeChanged(i: Int, z: Boolean) {}
    override fun onPlaybackSuppressionReasonChanged(i: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }
    override fun onPlayWhenReadyChanged(z: Boolean, i: Int) {}
    override fun onAudioSessionIdChanged(i: Int) {}
    override fun onShuffleModeEnabledChanged(z: Boolean) {}
    override fun onTracksChanged(n: Tracks) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }
    /**
     * For kind 0 the error is printed, logged and stored. onPlayerErrorChanged, including its null
     * clear, is ignored.
     */
    override fun onPlayerError(o: PlaybackException) {
        when (kind) {
            0 -> {
                o.printStackTrace()
                (target as PlayerViewModel).run {
                    logger.error("播放錯誤: $o")
                    // The error object itself is kept in playerError so the UI can react to it.
                    playerError.value = o
                }
            }
            1 -> {}
            else -> {}
        }
    }
    override fun onSurfaceSizeChanged(i: Int, i1: Int) {}
    override fun onMediaItemTransition(b1: MediaItem?, i: Int) {}
    override fun onAvailableCommandsChanged(t: Commands) {}
    override fun onMediaMetadataChanged(d: MediaMetadata) {}
    override fun onIsPlayingChanged(z: Boolean) {
        when (kind) {
            0 -> {
                val c0 = (target as PlayerViewModel)
                c0.logger.debug("onIsPlayingChanged:$z")
                // isSubscribed mirrors the playing flag exactly: true while playing, false
                // otherwise.
                c0.isSubscribed.value = z
                // isFollowing is only switched on here. When playback starts and it is false it
                // becomes true, and a pause never resets it.
                z.takeIf { it }?.run { c0.isFollowing.takeIf { !it.value }?.value = true }
                // 如果正在播放, 記錄開始時間; 否則結束計時
                val id = c0.id
                if (z) {
                    // On start, the shared clock records this video's id and the start time in
                    // milliseconds, overwriting any earlier start. On stop, the pause goes to
                    // mediaQueue.onVideoPaused, the same call PlayerActivity.onPause makes.
                    val clock = c0.mediaQueue.clock
                    clock.lastReportedValue = id
                    val start = System.currentTimeMillis()
                    clock.lastOnlineTime = start
                    playDurationLogger.info("影片播放時長 videoId=${clock.lastReportedValue}, start=$start")
                } else {
                    c0.mediaQueue.onVideoPaused(id)
                }
            }
            // kind 1: AutoHideController's player listener in compiled form, out: AutoHideController.playerListener holds it as source
        }
    }
    override fun onSkipSilenceEnabledChanged(z: Boolean) {}
    /**
     * The deprecated combined callback is empty; state changes arrive through
     * onPlaybackStateChanged instead.
     */
    @Deprecated("Deprecated in Java") override fun onPlayerStateChanged(z: Boolean, i: Int) {}
    override fun onPlaybackParametersChanged(r: PlaybackParameters) {}
    override fun onPositionDiscontinuity(v0: PositionInfo, v1: PositionInfo, i: Int) {
        when (kind) {
            0 -> {
                val c0 = (target as PlayerViewModel)
                // Position jumps are only logged at trace level; the player is not touched.
                c0.logger.trace("onPositionDiscontinuity")
                c0.logger.trace("oldPosition => ${v0.positionMs}")
                c0.logger.trace("newPosition => ${v1.positionMs}")
                c0.logger.trace("reason => $i")
            }
            1 -> {}
            else -> {}
        }
    }
    override fun onVideoSizeChanged(u: VideoSize) {
        when (kind) {
            0 -> {
                (target as PlayerViewModel).logger.debug("onVideoSizeChanged:(${u.width}x${u.height})")
            }
            1 -> {}
            else -> {}
        }
    }
    override fun onDeviceInfoChanged(n: DeviceInfo) {}
    override fun onPlayerErrorChanged(o: PlaybackException?) {}
    override fun onPlaybackStateChanged(i: Int) {
        when (kind) {
            0 -> {
                // Maps ExoPlayer's integer states (1 idle, 2 buffering, 3 ready, 4 ended) to
                // PlaybackState, and any other value falls back to Idle. For example, 3 becomes
                // PlaybackState.Ready.
                val playbackState = when (i) {
                    1 -> PlaybackState.Idle
                    2 -> PlaybackState.Buffering
                    3 -> PlaybackState.Ready
                    4 -> PlaybackState.Ended
                    else -> PlaybackState.Idle
                }
                (target as PlayerViewModel).run {
                    // this.playbackState names the view model's flow, because the local val of the
                    // same name shadows it inside run.
                    this.playbackState.value = playbackState
                    logger.trace("onPlaybackStateChanged => $playbackState")
                }
            }
            1 -> {}
            else -> {}
        }
    }
}
