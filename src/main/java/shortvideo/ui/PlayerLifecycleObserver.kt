/*
 * Maps the owner's lifecycle events onto the player: ON_STOP pauses it, and ON_START restores the
 * playWhenReady given to the constructor. Every other event is only logged.
 */
package shortvideo.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer as VideoPlayer

/**
 * 播放器生命周期观察者类
 */
class PlayerLifecycleObserver(
    private val player: VideoPlayer,
    private val playWhenReady: Boolean,
) : LifecycleEventObserver {
    // 生命周期变化回调
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logger.debug("Lifecycle.event = $event")
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                player.pause()
            }

            Lifecycle.Event.ON_START -> {
                // When this is false, the player stays paused after a restart. When it is true,
                // the player resumes once it is ready.
                player.playWhenReady = playWhenReady
                if (playWhenReady && player.isPlaying.not()) {
                    player.playWhenReady = true
                }
            }

            else -> {}
        }
    }
}
