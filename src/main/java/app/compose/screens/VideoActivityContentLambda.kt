/*
 * Builds VideoActivity's composable content in two nested layers from one class. A non-zero
 * caseIndex applies AppTheme around a remembered instance of this class with case 0, and case 0
 * applies TransparentSystemBars around a remembered ScreenContentLambda of kind 0 holding the
 * activity. Each key passed to rememberComposableLambda equals the trace key of the body it wraps:
 * -1429606101 for case 0 and 248689329 for the screen content.
 */
package app.compose.screens

import androidx.compose.runtime.Composer
import app.video.ui.ComposerTrace as ComposerKt
import app.video.ui.ComposableLambdas as ComposableLambdaKt
import com.evtanex.nova.VideoActivity
import kotlin.jvm.internal.Lambda
import app.theme3.TransparentSystemBars
import theme.AppTheme

/**
 * Content lambdas of [VideoActivity.onCreate]: case 0 lays out the screen, any other case wraps it in the theme.
 */
class VideoActivityContentLambda(
    val activity: VideoActivity,
    val caseIndex: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Both cases skip when the flags read unchanged and the composer is skipping; otherwise they
     * trace, emit one wrapper and return Unit.
     */
    override fun invoke(firstParam: Any?, secondParam: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val composer = firstParam as Composer
                val changed = (secondParam as Number).toInt()
                // Only the force bit and one flag group are checked: changed 2 masks to 2 and
                // skips, while 3, with the force bit set, masks to 3 and always runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1429606101, changed, -1, "com.evtanex.nova.VideoActivity.onCreate.<anonymous>.<anonymous> (VideoActivity.kt:17)")
                    }
                    TransparentSystemBars.render(
                        null,
                        0L,
                        ComposableLambdaKt.rememberComposableLambda(
                            248689329,
                            true,
                            ScreenContentLambda(activity, 0),
                            composer,
                            54,
                        ),
                        composer,
                        384,
                        3,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            else -> {
                val composer = firstParam as Composer
                val changed = (secondParam as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1289052354, changed, -1, "com.evtanex.nova.VideoActivity.onCreate.<anonymous> (VideoActivity.kt:16)")
                    }
                    // caseIndex 0 is what makes the theme wrap the system-bar layer; any other
                    // value would select this same branch again and nest another theme inside it.
                    AppTheme.render(
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1429606101,
                            true,
                            VideoActivityContentLambda(activity, 0),
                            composer,
                            54,
                        ),
                        composer,
                        48,
                        1,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
        }
    }
}
