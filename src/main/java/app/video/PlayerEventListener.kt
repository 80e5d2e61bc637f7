package app.video

import app.video.ui.AutoHideController
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import d4.s1_2
import com.google.android.exoplayer2.Player.Commands
import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.Player.PositionInfo
import codec.c
import n5.x_2
import player.PlaybackState
import r5.u_2
import theme.playDurationLogger

/**
 * kind picks the role: 0 means target must be a PlayerViewModel. In I, every other kind needs an
 * AutoHideController, or the cast throws.
 */
class PlayerEventListener(private val target: Any, private val kind: Int) : Listener {
    override fun o(i: Int) {}
    override fun d(z: Boolean) {}
    override fun e() {}
    override fun s(c: c) {}
    override fun w(list: List<*>) {}
    override fun k(metadata: Metadata) {}
    override fun x(i: Int, z: Boolean) {}
    override fun c(i: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }
    override fun g(i: Int, z: Boolean) {}
    override fun r(i: Int) {}
    override fun u(z: Boolean) {}
    override fun y(n: Tracks) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }
    override fun a(o: PlaybackException) {
        when (kind) {
            0 -> {
                o.printStackTrace()
                (target as PlayerViewModel).run {
                    logger.error("播放錯誤: $o")
                    // The error object itself is kept in selectedItem so the UI can react to it.
                    selectedItem.value = o
                }
            }
            1 -> {}
            else -> {}
        }
    }
    override fun C(i: Int, i1: Int) {}
    override fun D(b1: MediaItem, i: Int) {}
    override fun E(t: Commands) {}
    override fun F(s: s1_2) {}
    override fun G(d: MediaMetadata) {}
    override fun I(z: Boolean) {
        when (kind) {
            0 -> {
                val c0 = (target as PlayerViewModel)
                c0.logger.debug("onIsPlayingChanged:$z")
                // isSubscribed mirrors the flag exactly. isFollowing is only ever raised to true
                // here and never cleared.
                c0.isSubscribed.value = z
                z.takeIf { it }?.run { c0.isFollowing.takeIf { !it.value }?.value = true }
                // 如果正在播放, 記錄開始時間; 否則結束計時
                val id = c0.id
                // Stamping videoId together with startTime lets the stop path match the timing to
                // this video.
                if (z) {
                    val clock = c0.clockHolder.clock
                    clock.videoId = id
                    val start = System.currentTimeMillis()
                    clock.startTime = start
                    playDurationLogger.info("影片播放時長 videoId=${clock.videoId}, start=$start")
                } else {
                    // Going from true to false ends the timing through mediaQueue.stop, the same
                    // call onPause makes.
                    c0.mediaQueue.stop(id)
                }
            }
            else -> {
                val c1 = (target as AutoHideController)
                // While the flag is true the controls are scheduled to hide. When it is false they
                // are forced visible.
                z.takeIf { it }?.run {
                    c1.scheduleHide()
                } ?: run {
                    c1.visible.value = true
                }
            }
        }
    }
    override fun j(z: Boolean) {}
    override fun m(i: Int, z: Boolean) {}
    override fun p(x: x_2) {}
    override fun t() {}
    override fun v(r: PlaybackParameters) {}
    override fun q(i: Int, v0: PositionInfo, v1: PositionInfo) {
        when (kind) {
            0 -> {
                val c0 = (target as PlayerViewModel)
                c0.logger.trace("onPositionDiscontinuity")
                c0.logger.trace("oldPosition => ${v0.K}")
                c0.logger.trace("newPosition => ${v1.K}")
                c0.logger.trace("reason => $i")
            }
            1 -> {}
            else -> {}
        }
    }
    override fun b(u: u_2) {
        when (kind) {
            0 -> {
                (target as PlayerViewModel).logger.debug("onVideoSizeChanged:(${u.e}x${u.x})")
            }
            1 -> {}
            else -> {}
        }
    }
    override fun A(n: DeviceInfo) {}
    override fun z(o: PlaybackException) {}
    override fun i(i: Int) {
        when (kind) {
            0 -> {
                // Codes 1 to 4 map in order. Any other value falls back to Idle rather than
                // failing.
                val playbackState = when (i) {
                    1 -> PlaybackState.Idle
                    2 -> PlaybackState.Buffering
                    3 -> PlaybackState.Ready
                    4 -> PlaybackState.Ended
                    else -> PlaybackState.Idle
                }
                (target as PlayerViewModel).run {
                    this.playbackState.value = playbackState
                    logger.trace("onPlaybackStateChanged => $playbackState")
                }
            }
            1 -> {}
            else -> {}
        }
    }
}
