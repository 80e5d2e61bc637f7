/*
 * Builds VideoListActivity's composable content: a non-zero caseIndex applies AppTheme around a
 * remembered instance of this class with case 0. Case 0 reads the activity's query, title, input,
 * display-style, refreshing and has-more states, remembers a play callback, and renders
 * VideoListScreen. It then shows any pending message from the view model. layoutMode is carried
 * unchanged from the outer instance to the inner one.
 */
package app.compose.screens

import androidx.compose.runtime.Composer
import app.video.ui.ComposerTrace as ComposerKt
import app.video.ui.ComposableLambdas as ComposableLambdaKt
import com.evtanex.nova.VideoListActivity
import app.ui.component.DepositMessage
import app.video.ui.CoverOrientation
import kotlin.jvm.internal.Lambda
import domain.VideoQuery
import app.coroutine.CoroutineSupport
import theme.AppTheme
import app.video.LayoutMode
import app.video.VideoListScreenKt
import video.VideoListViewModel

/**
 * Content lambdas of [VideoListActivity.onCreate]: case 0 lays out the list screen, any other case wraps it in the theme.
 */
class VideoListContentLambda(
    val activity: VideoListActivity,
    val layoutMode: LayoutMode,
    val caseIndex: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * As in VideoActivityContentLambda, both cases test the flags against mask 0xb and skip when
     * nothing changed and the composer is skipping.
     */
    override fun invoke(firstParam: Any?, secondParam: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val composer = firstParam as Composer
                val changed = (secondParam as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1834755947, changed, -1, "com.evtanex.nova.VideoListActivity.onCreate.<anonymous>.<anonymous> (VideoListActivity.kt:28)")
                    }
                    // A null query stops composition with IllegalStateException, so the activity
                    // must set it before content is composed. Title, input, style and refreshing
                    // must hold non-null values of their cast types, or the casts throw.
                    val query = activity.queryState.value as VideoQuery?
                        ?: throw IllegalStateException("Required value was null.")
                    val screenTitle = activity.titleState.value as String
                    val isCanInput = activity.canInputState.value as Boolean
                    val displayStyle = activity.displayStyleState.value as CoverOrientation
                    val isRefreshing = activity.refreshingState.value as Boolean
                    composer.startReplaceGroup(223726535)
                    val activityChanged = composer.changed(activity)
                    var onPlayVideo = composer.rememberedValue()
                    // The play callback is rebuilt only on the first pass or when the activity
                    // instance differs from the one recorded. Otherwise the stored ActivityLambda
                    // is reused, so VideoListScreen receives the same callback object across
                    // recompositions.
                    if (activityChanged || onPlayVideo === Composer.Empty) {
                        onPlayVideo = ActivityLambda(activity, 1)
                        composer.updateRememberedValue(onPlayVideo)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPlay = onPlayVideo as (Any?) -> Unit
                    composer.endReplaceGroup()
                    val hasMore = activity.hasMoreState.value as Boolean
                    // layoutMode comes from the constructor rather than from activity state; the
                    // other values are the states read just above.
                    VideoListScreenKt.VideoListScreen(
                        query,
                        screenTitle,
                        isCanInput,
                        layoutMode,
                        displayStyle,
                        isRefreshing,
                        onPlay,
                        hasMore,
                        null,
                        composer,
                        8,
                    )
                    // The view model comes from the activity's lazy holder; a null message emits
                    // no dialog.
                    val message = (activity.viewModelLazy.value as VideoListViewModel).message.value as DepositMessage?
                    if (message != null) {
                        CoroutineSupport.showMessage(message, null, composer, 0, 2)
                    }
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
                        ComposerKt.traceEventStart(-186249214, changed, -1, "com.evtanex.nova.VideoListActivity.onCreate.<anonymous> (VideoListActivity.kt:27)")
                    }
                    // caseIndex 0 is required here: any other value would select this same branch
                    // again and nest another theme.
                    AppTheme.render(
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            1834755947,
                            true,
                            VideoListContentLambda(activity, layoutMode, 0),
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
