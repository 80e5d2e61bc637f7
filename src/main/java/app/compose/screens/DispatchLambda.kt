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
import comic.ComicModule
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.evtanex.nova.App
import com.evtanex.nova.VideoActivity
import com.evtanex.nova.VideoListActivity
import constants.AppConstants
import contracts.ViewModelContractModule
import app.di7.SharedDefaults
import app.scope2.DefaultScope
import definitions.ModuleFactory
import disposal.DisposableLambda
import divider.DividerStyle
import features.FeatureViewModelModule
import ui.gamescreen.GameScreenThemeData
import home.IndexedLambda
import hotline.HotlineModule
import icons.AppIcons
import app.di.ServiceLocator
import app.di3.AppLoggers
import app.model.VideoItem
import modules.AppModule
import modules.DebugModule
import modules.NetworkModule
import modules.PreferenceAccessModule
import modules.PreferencesModule
import modules.SettingsModule
import navigation.NavigatorModule
import report.ReportData
import app.scope.AppScopes
import search.ui.SearchViewModel
import serialization.SerializerModule
import storage.SharedPreferencesModule
import app.di5.AppStrings
import app.core.Loggers
import app.render.SubtitleTimeline
import shortvideo.ui.OffsetListViewModel
import shortvideo.ui.UserVideosViewModel
import viewmodels.ViewModelModule
import viewstate.ScreenViewModelModule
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
            // Koin start-up: declares the Android context and loads the app modules
            0 -> {
                val koinApplication = it as org.koin.core.KoinApplication
                val app = target as App
                val koin = koinApplication.a_2
                val logger = koin.c
                // The message is logged only when level 2 is enabled on both loggers.
                if (koin.c.c(2) && logger.c(2)) {
                    fi.a.b(2, "[init] declare Android Context")
                }
                // The context module is loaded first and always with override set to true.
                koin.a(listOf(ModuleFactory.create(IndexedLambda(app, 23))), true)
                val modules = listOf(
                    DebugModule.module,
                    ServiceLocator.serviceHandle,
                    NetworkModule.module,
                    PreferencesModule.module,
                    PreferenceAccessModule.module,
                    AppModule.module,
                    AppLoggers.logger,
                    ViewModelModule.module,
                    SharedDefaults.defaultState,
                    SharedPreferencesModule.module,
                    ScreenViewModelModule.module,
                    AppScopes.scope,
                    ViewModelContractModule.module,
                    AppIcons.icons,
                    HotlineModule.module,
                    AppStrings.strings,
                    NavigatorModule.module,
                    AppConstants.module,
                    ComicModule.module,
                    DefaultScope.defaultScope,
                    FeatureViewModelModule.module,
                    SerializerModule.defaultSerializer,
                    SettingsModule.module,
                    Loggers.logger,
                )
                // The app modules use the application's own override flag, not the fixed true used
                // above.
                val allowOverride = koinApplication.b
                // Timing runs only when level 2 logging is on. The nanosecond difference divided
                // by 1E06 gives milliseconds, e.g. 2_500_000 ns is logged as 2.5 ms.
                if (logger.c(2)) {
                    val start = System.nanoTime()
                    koin.a(modules, allowOverride)
                    val duration = (System.nanoTime() - start) / 1E06
                    fi.a.b(2, "loaded " + (koin.b.y as ConcurrentHashMap<*, *>).size + " definitions in " + duration + " ms")
                } else {
                    koin.a(modules, allowOverride)
                }
                Unit
            }

            1 -> {
                val videoItem: VideoItem = it as VideoItem
                val act: VideoListActivity = target as VideoListActivity
                // "cover-url" is always sent empty, so VideoActivity gets only the id.
                act.startActivity(Intent(act, VideoActivity::class.java).apply {
                    putExtra("id", videoItem.id)
                    putExtra("cover-url", "")
                })
            }

            2 -> {
                val idx: Int = it as Int
                val header: af.h_2 = target as af.h_2
                // Builds "name: value" for idx. header.f and header.g must both have an entry at
                // idx.
                buildString {
                    append(
                        header.f[idx]
                    )
                    append(": ")
                    append(
                        header.g[idx].a()
                    )
                }
            }

            3 -> {
                val builder = it as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // This cast to List<Annotation> is unchecked, so a list with other element types
                // only fails when an element is read.
                builder.b = (target as cf.z_2).c as List<Annotation>
                Unit
            }

            4 -> {
                val idx: Int = it as Int
                val descriptor: cf.e1_2 = target as cf.e1_2
                buildString {
                    append(
                        descriptor.e[idx]
                    )
                    append(": ")
                    append(
                        descriptor.g(idx).a()
                    )
                }
            }

            5 -> {
                val builder = it as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                val serializer: cf.r1_2 = target as cf.r1_2
                // Elements are added in the fixed order first, second, third.
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(builder, "first", serializer.a_2.a())
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(builder, "second", serializer.b.a())
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(builder, "third", serializer.c.a())
                Unit
            }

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

            10 -> {
                val index: Int = it as Int
                val source: ie.i_2 = target as ie.i_2
                source.b(index)
            }

            11 -> {
                val range = it as IntRange
                (target as CharSequence).substring(range)
            }

            // An identity check, not equals, prints "(this)" when an element is the target itself,
            // which prevents endless recursion.
            12 -> if (it !== (target as l0.j0_2)) it.toString() else "(this)"

            13 -> if (it !== (target as l0.b1_2)) it.toString() else "(this)"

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
                val shareViewModel = SaveQrCodeAction(shareView, context2, null)
                (target as kotlinx.coroutines.CoroutineScope).launch(
                    block = shareViewModel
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

            19 -> {
                val key: String = it as String
                val report: ReportData = target as ReportData
                Pair(key, report.json.opt(key))
            }

            20 -> {
                val col: Modifier = it as Modifier
                val data: GameScreenThemeData = target as GameScreenThemeData
                col.background(data.background.color, data.background.shape)
            }

            21 -> {
                val layer: GraphicsLayerScope = it as GraphicsLayerScope
                val animatable: Animatable<*, *> = target as Animatable<*, *>
                // rotationZ is in degrees. The value goes through Number, so a non-numeric
                // Animatable throws here.
                layer.rotationZ = (animatable.value as Number).toFloat()
                Unit
            }

            22 -> if (it === (target as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else it.toString()

            23 -> kotlin.collections.AbstractMap.`_access$toString`(target as kotlin.collections.AbstractMap<*, *>, it as Map.Entry<*, *>)

            24 -> {
                ((target as SubtitleTimeline).task as kotlinx.coroutines.flow.MutableSharedFlow).e(null)
                Unit
            }

            25 -> {
                (target as o1.t2_2).j(null)
                Unit
            }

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
                (target as UserVideosViewModel).timestamp.l(null, timestamp)
                Unit
            }
        }
    }
}
