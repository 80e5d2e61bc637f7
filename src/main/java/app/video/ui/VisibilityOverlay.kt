/*
 * Supplies the content of an animated visibility block for a player indicator. Kind 0 draws
 * VolumeIndicator and any other kind draws BrightnessIndicator, both fed with the captured state's
 * fraction, or 0 when the state is null. The animation scope argument is not used. Each branch
 * wraps the drawing in trace start and end events when tracing is active.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import playback.ButtonShapeStyle

/** Content of the animated volume (kind 0) or brightness indicator. */
class VisibilityOverlay(
    private val state: ButtonShapeStyle?,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        996927590, changed, -1,
                        "com.example.app.feature.video.ui.component.VideoPlayerView.<anonymous>.<anonymous> (VideoPlayerView.kt:363)"
                    )
                }
                // The composable lambda is invoked by casting it to its Composer and Int form,
                // passing the caller's composer directly with a changed value of 0.
                val indicator: @Composable () -> Unit = { VolumeIndicator(state?.fraction ?: 0.0f) }
                (indicator as (Composer, Int) -> Unit).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1659115325, changed, -1,
                        "com.example.app.feature.video.ui.component.VideoPlayerView.<anonymous>.<anonymous> (VideoPlayerView.kt:346)"
                    )
                }
                val indicator: @Composable () -> Unit = { BrightnessIndicator(state?.fraction ?: 0.0f) }
                (indicator as (Composer, Int) -> Unit).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
