/*
 * Puts several two-argument bodies behind one Function2 and chooses between them by kind: the
 * discover screen content, a zip extended timestamp reader, a long video row, the main screen
 * bottom bar and a short video overlay. The four captured values are typed as Any and cast inside
 * each branch, so a caller must supply them in the order that branch expects. The composable
 * branches take the Composer in p1 and the change flags in p2, skip when allowed and trace while
 * tracing runs. The zip branch instead receives a header id and a data size and writes times into
 * captured refs.
 */
package app.flow

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.currentBackStackEntryAsState
import app.actions.BottomBarAction
import app.actions.VideoItemClickAction
import app.cms.ui.CmsBottomBar
import app.cms.ui.GridLayoutMode
import app.cms.ui.LongVideoHorizontalRow
import app.cms.ui.LongVideoItemComposable
import app.ui.component.ComicList
import app.discover.DiscoverCallback
import discover.theme.AppThemeLocal
import app.io.ByteSource
import app.launch.LaunchViewModel
import effects.AppNavigator
import app.shortvideo.ui.ShortVideoOverlay
import app.theme.CmsThemeLocals
import app.ui.component.BackgroundContainer
import state.LoadSuccess
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Several two-argument bodies in one class; [kind] selects the body that [invoke] runs
 * and what the four captured values mean.
 */
class ScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Reorders its arguments into first = modifier, second = onItemClick, third = layoutMode and
     * fourth = items with kind 2, which is the order the casts in that branch expect.
     */
    constructor(
        modifier: Modifier,
        layoutMode: GridLayoutMode,
        items: ComicList,
        onItemClick: VideoItemClickAction,
    ) : this(modifier, onItemClick, layoutMode, items, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        // Any kind outside 0 to 3 runs the overlay branch; captured values of the wrong type fail
        // at the first cast with a ClassCastException.
        when (kind) {
            // DiscoverScreen content
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skips only when the masked change bits equal 2 and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2015934858,
                            changed,
                            -1,
                            "com.example.nova.feature.discover.ui.DiscoverScreen.<anonymous> (DiscoverScreen.kt:72)",
                        )
                    }
                    val background = composer.consume(AppThemeLocal).background
                    // first is the padding and second to fourth are the three callbacks, all
                    // handed to DiscoverContentLambda and remembered under a fixed key, so the
                    // same content lambda is kept across recompositions.
                    val content = rememberComposableLambda(
                        -1395034990,
                        true,
                        DiscoverContentLambda(
                            first as PaddingValues,
                            second as DiscoverCallback,
                            third as DiscoverCallback,
                            fourth as DiscoverCallback,
                        ),
                        composer,
                        54,
                    )
                    BackgroundContainer(background, content, composer, 48, 0)
                    if (isTraceInProgress()) traceEventEnd()
                }
                return Unit
            }

            // Reads the extended timestamp zip extra field (header id 0x5455)
            1 -> {
                // Any header id other than 0x5455 is ignored without reading any bytes from the
                // source.
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                if (headerId == 0x5455) {
                    // A flags byte must be present, so a size of zero is rejected before anything
                    // is read.
                    if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")
                    val source = first as ByteSource
                    val flags = source.readByte().toInt()
                    val hasModified = (flags and 1) == 1
                    val hasAccessed = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    // The required size is the flags byte plus four bytes for each time present;
                    // for example, flags 0b101 (modified and created) gives 1 + 4 + 4 = 9, so a
                    // data size of 8 throws.
                    var requiredSize = if (hasModified) 5L else 1L
                    if (hasAccessed) requiredSize += 4L
                    if (hasCreated) requiredSize += 4L
                    // This check runs after the flags byte has been consumed, so a failure leaves
                    // the source one byte further on.
                    if (dataSize < requiredSize) throw IOException("bad zip: extended timestamp extra too short")
                    // Times are read in the order modified, accessed, created, each as Unix
                    // seconds multiplied by 1000 into milliseconds; the Long factor keeps the
                    // product from overflowing Int. Refs whose flag is clear keep their previous
                    // value.
                    if (hasModified) {
                        (second as Ref.ObjectRef<Long?>).element = source.readInt() * 1000L
                    }
                    if (hasAccessed) {
                        (third as Ref.ObjectRef<Long?>).element = source.readInt() * 1000L
                    }
                    if (hasCreated) {
                        (fourth as Ref.ObjectRef<Long?>).element = source.readInt() * 1000L
                    }
                }
                return Unit
            }

            // Horizontally scrolling row of long videos
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1727131929,
                            changed,
                            -1,
                            "com.example.nova.feature.cms.ui.component.layoutLongVideoIntoLandscapeHorizontalScrollable.<anonymous>.<anonymous> (CMSLongVideoSection.kt:41)",
                        )
                    }
                    // The content padding comes from the CMS theme local and is added to the
                    // caller's modifier before the row uses it.
                    val contentPadding = composer.consume(CmsThemeLocals.localThemeData).contentPadding
                    val modifier = (first as Modifier).padding(contentPadding)
                    val onItemClick = second as VideoItemClickAction
                    // The item composable wraps onItemClick and is remembered under a fixed key,
                    // so each item click goes to that action.
                    val itemContent = rememberComposableLambda(
                        -366963329,
                        true,
                        LongVideoItemComposable(onItemClick),
                        composer,
                        54,
                    )
                    LongVideoHorizontalRow(modifier, third as GridLayoutMode, fourth as ComicList, itemContent, composer, 3072)
                    if (isTraceInProgress()) traceEventEnd()
                }
                return Unit
            }

            // MainScreen bottom bar
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -578084393,
                            changed,
                            -1,
                            "com.example.nova.ui.MainScreen.<anonymous> (MainScreen.kt:69)",
                        )
                    }
                    val navigator = first as AppNavigator
                    // The route check runs in its own replace group with its own trace event, so
                    // this branch starts and ends trace events twice, once per level, and each
                    // start is paired with an end.
                    composer.startReplaceGroup(79966579)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            79966579,
                            8,
                            -1,
                            "com.example.nova.feature.cms.ui.component.<get-shouldShowBottomBar> (NavHostController.kt:11)",
                        )
                    }
                    // Reading the back stack entry as state makes this body recompose whenever
                    // navigation changes the current destination.
                    val entry: NavBackStackEntry? =
                        currentBackStackEntryAsState(navigator.navController(), composer, 8).value
                    // A null entry or route counts as not top level; for example, "/cms/home"
                    // matches the prefix and shows the bar, while "/discover/detail" fails the
                    // exact match and hides it.
                    val route: String? = entry?.destination?.route
                    // The bottom bar is shown only on the top-level tabs
                    val shouldShowBottomBar = (route?.startsWith("/cms") ?: false) ||
                        "/discover" == route ||
                        "/account" == route ||
                        "/app-center" == route ||
                        "/game" == route ||
                        "/aladdin-video" == route
                    if (isTraceInProgress()) traceEventEnd()
                    composer.endReplaceGroup()
                    if (shouldShowBottomBar) {
                        // second must already be a LoadSuccess whose data is a list; any other
                        // load state fails this cast whenever the bar is shown.
                        val tabs = (second as LoadSuccess<*>).data as List<*>
                        val onLaunch = fourth as BottomBarAction
                        val viewModel = third as LaunchViewModel
                        CmsBottomBar(tabs, BottomBarClickLambda(16, viewModel, onLaunch), composer, 56)
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
                return Unit
            }

            // ShortVideoPage overlay
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1938820790,
                            changed,
                            -1,
                            "com.example.nova.feature.shortvideo.ui.ShortVideoPage.<anonymous>.<anonymous> (ShortVideosPlayerScreen.kt:532)",
                        )
                    }
                    // The overlay is composed only while the captured flag is true; because the
                    // flag is read as state, switching it off removes the overlay at the next
                    // recomposition.
                    if ((fourth as MutableState<Boolean>).value) {
                        ShortVideoOverlay(
                            first as ConstraintLayoutScope,
                            null,
                            second as ConstrainedLayoutReference,
                            third as ConstrainedLayoutReference,
                            composer,
                            ConstraintLayoutScope.`$stable`,
                        )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
                return Unit
            }
        }
    }
}
