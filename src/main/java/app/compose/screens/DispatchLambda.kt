@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.compose.screens

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize
import account.ui.SaveQrCodeAction
import account.ui.ShareComposeView
import app.announcement2.NovaLogHandler
import app.channel.ChannelViewModel
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.evtanex.nova.VideoActivity
import com.evtanex.nova.VideoListActivity
import disposal.DisposableLambda
import divider.DividerStyle
import ui.gamescreen.GameScreenThemeData
import app.ui.component.BorderColors
import app.model.VideoItem
import search.ui.SearchViewModel
import shortvideo.ui.OffsetListViewModel
import shortvideo.ui.UserVideosViewModel
import app.wallet.WebStateHolder
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger

/**
 * One Function1 whose behaviour depends on kind. Each branch casts target and the argument to its
 * own types, so a mismatched pairing fails with ClassCastException at invoke time, not when the
 * object is built.
 */
class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        return when (kind) {
            // kind 0: the compiled form of App.onCreate's startKoin block (com/evtanex/nova/App.kt holds it as source), nothing constructs it

            1 -> {
                val videoItem: VideoItem = it as VideoItem
                val act: VideoListActivity = target as VideoListActivity
                // "cover-url" is always sent empty, so VideoActivity gets only the id.
                act.startActivity(Intent(act, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                })
            }

            // kind 2: kotlinx.serialization's PluginGeneratedSerialDescriptor.toString element text, merged in by the minifier; the library jar holds them

            // kind 3: kotlinx.serialization's ObjectSerializer descriptor annotations, merged in by the minifier; the library jar holds them

            // kind 4: kotlinx.serialization's descriptor toString element text, merged in by the minifier; the library jar holds them

            // kind 5: kotlinx.serialization's TripleSerializer descriptor, merged in by the minifier; the library jar holds them

            6 -> {
                // getLogger returns the shared "Api" logger, so every invoke attaches another
                // handler. The logger and handler are passed to the returned DisposableLambda.
                val logger: Logger = Logger.getLogger("Api")
                val handler: NovaLogHandler = target as NovaLogHandler
                logger.addHandler(handler)
                DisposableLambda(2, logger, handler)
            }

            7 -> {
                val coordinates = it as LayoutCoordinates
                // Bounds are taken in root coordinates, so parent offsets are already included in
                // the Rect.
                val position: Offset = coordinates.positionInRoot()
                val size: Size = coordinates.size.toSize()
                val vm: ChannelViewModel = target as ChannelViewModel
                vm.channelState.value = Rect(position, size)
                Unit
            }

            8 -> {
                val state: MutableIntState = target as MutableIntState
                // Any Number type is accepted. toInt truncates fractions, e.g. 3.7 becomes 3.
                state.intValue = (it as Number).toInt()
                Unit
            }

            9 -> {
                val vm: SearchViewModel = target as SearchViewModel
                vm.search(it as String)
                Unit
            }

            // kind 10: kotlin.text's MatchGroupCollection groupValues, merged in by the minifier; the library jar holds them

            11 -> {
                val range = it as IntRange
                (target as CharSequence).substring(range)
            }

            // kind 12: Compose runtime's snapshot list toString element text, merged in by the minifier; the library jar holds them
            // kind 13: Compose runtime's snapshot map toString element text, merged in by the minifier; the library jar holds them

            14 -> {
                val scope: DrawScope = it as DrawScope
                val color: Color? = (target as DividerStyle).lineColor
                if (color != null) {
                    // Draws a line along the top edge, at y = 0, across the full width. A null
                    // color draws nothing.
                    scope.drawLine(color, Offset(0f, 0f), Offset(scope.size.width, 0f))
                }
                Unit
            }

            15 -> {
                val context2: Context = it as Context
                val shareView = ShareComposeView(context2, null, 0)
                val shareViewModel = SaveQrCodeAction(shareView, context2)
                (target as kotlinx.coroutines.CoroutineScope).launch(
                    block = { shareViewModel() }
                )
                // The new view is returned after the call above has received its SaveQrCodeAction.
                shareView
            }

            // Uses the collection's equals-based contains, so null is allowed as the argument.
            16 -> (target as Collection<*>).contains(it)

            17 -> {
                val wv: WebView = it as WebView
                // The settings are applied before restoreState, so the restored page loads with
                // them in effect.
                wv.settings.javaScriptEnabled = true
                wv.settings.allowContentAccess = true
                wv.settings.domStorageEnabled = true
                wv.restoreState((target as WebStateHolder).savedState)
                Unit
            }

            18 -> {
                (target as FocusRequester).requestFocus()
                Unit
            }

            // kind 19: ACRA's CrashReportData.toMap entry, merged in by the minifier; the library jar holds them

            20 -> {
                val col: Modifier = it as Modifier
                val data: GameScreenThemeData = target as GameScreenThemeData
                col.background((data.background as BorderColors).brush, data.background.shape)
            }

            21 -> {
                val layer: GraphicsLayerScope = it as GraphicsLayerScope
                val animatable: Animatable<*, *> = target as Animatable<*, *>
                // rotationZ is in degrees. The value goes through Number, so a non-numeric
                // Animatable throws here.
                layer.rotationZ = (animatable.value as Number).toFloat()
                Unit
            }

            // kind 22: kotlin stdlib's AbstractCollection.toString element text, merged in by the minifier; the library jar holds them
            // kind 23: kotlin stdlib's AbstractMap.toString entry text, merged in by the minifier; the library jar holds them

            // kind 24: ExoPlayer's subtitle internals (SubtitleTimeline is a minified library holder), merged in by the minifier; the library jar holds them

            // kind 25: paging's internals, merged in by the minifier; the library jar holds them

            26 -> {
                val videolist: OffsetListViewModel = target as OffsetListViewModel
                videolist.addOffset(it as Offset)
                Unit
            }

            27 -> {
                val xHeight: MutableLongState = target as MutableLongState
                // toLong truncates fractional input, e.g. 2.9 becomes 2.
                xHeight.longValue = (it as Number).toLong()
                Unit
            }

            // Returns target itself and ignores the argument.
            28 -> target as StyledPlayerView

            else -> {
                // Every kind not listed above, including out-of-range values, ends up here and
                // needs a Number argument.
                val timestamp: Long = (it as Number).toLong()
                (target as UserVideosViewModel).timestamp.value = timestamp
                Unit
            }
        }
    }
}
