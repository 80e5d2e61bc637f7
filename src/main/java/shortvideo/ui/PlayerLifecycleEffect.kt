/*
 * Disposable-effect body that registers a PlayerLifecycleObserver on owner's lifecycle, so the
 * player follows stop and start events. It returns a DisposableEffectHandle built from that same
 * owner and observer.
 */
package shortvideo.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.video.ui.DisposableEffectHandle
import com.google.android.exoplayer2.ExoPlayer as VideoPlayer

/**
 * 创建播放器生命周期效果
 */
class PlayerLifecycleEffect(
    private val owner: LifecycleOwner,
    private val player: VideoPlayer,
    private val playWhenReady: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = PlayerLifecycleObserver(player, playWhenReady)
        owner.lifecycle.addObserver(observer)
        return DisposableEffectHandle(5, owner, observer)
    }
}
