package app.video.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Hides the controls once the stored timestamp has passed after a 5 second wait. */
class HideAfterDelay(private val controller: AutoHideController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call waits its own 5 seconds; earlier pending calls keep running.
        delay(5000L)
        // A shownAt later than the current time keeps the controls visible.
        if (System.currentTimeMillis() > controller.shownAt) {
            controller.visibleState.value = false
        }
    }
}
