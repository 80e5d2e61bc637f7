package app.video.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AutoHideController(val coroutineScope: CoroutineScope) {
    /**
     * Controls start visible, and no hide is scheduled until show is first called.
     */
    val visibleState: MutableState<Boolean> = mutableStateOf(true)

    // Same state object as visibleState, exposed under a second name.
    val visible: MutableState<Boolean> = visibleState
    var shownAt: Long = 0
    var updatedAt: Long = 0
    val onInteraction: () -> Unit = { show(System.currentTimeMillis()) }

    fun scheduleHide() {
        coroutineScope.launch(block = HideAfterDelay(this))
    }

    /**
     * Every call launches another hide coroutine in the given scope.
     */
    fun show(timestampMillis: Long) {
        visibleState.value = true
        shownAt = timestampMillis
        scheduleHide()
    }

    /** Added to the player while the controls show: playing hides them 4500 ms on (as autoHideDeadline), a pause keeps them shown. */
    val playerListener: Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            show(if (isPlaying) System.currentTimeMillis() + 4500L else Long.MAX_VALUE)
        }
    }
}
