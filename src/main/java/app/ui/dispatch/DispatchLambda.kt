package app.ui.dispatch

import android.graphics.Canvas
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import app.model.Uploader2
import app.model.BucketSiteName as u2_2
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import app.ui.comic.EdgeOverscrollEffect
import app.develop.ui.DevelopViewModel
import app.develop.ui.SaveRegionCoroutine as d5_2
import app.develop.ui.LocationViewModel as e5_2
import app.develop.ui.ProfileViewModel
import app.auth.DevelopFeatureViewModel
import app.auth.showStyledToast
import app.develop.ui.navigator
import app.develop.ui.storeCdnHealthCheck
import app.shortvideo.navigation.SingleTopNavOptions
import app.shortvideo.navigation.UploaderRoute
import effects.AppConfig
import effects.AppNavigator
import effects.NavUtils
import novel.ui.NovelViewModel2

/**
 * Shared body of several one-argument lambdas: [kind] selects which body runs and [owner] is the
 * value that body captured.
 */
class DispatchLambda(
    val owner: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = Unit
                (owner as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(result))
                return result
            }
            1 -> {
                p1 as org.acra.plugins.Plugin
                // The result is whatever enabled gives for the captured config. PluginLoader casts
                // it to Boolean.
                return p1.enabled(owner as org.acra.config.CoreConfiguration)
            }
            2 -> {
                p1 as Throwable
                (owner as android.content.Context).showStyledToast("檢測預覽CDN狀態失敗: $p1")
                return Unit
            }
            3 -> {
                val future = owner as java.util.concurrent.Future<*>
                future.cancel(false)
                return Unit
            }
            4 -> {
                val parallax = owner as EdgeOverscrollEffect
                // Only the vertical offset moves. x is always 0.
                return IntOffset(0, parallax.offsetY.roundToInt())
            }
            5 -> {
                p1 as Number
                val collection = owner as kotlinx.collections.immutable.ImmutableList<*>
                // A fractional p1 is truncated by toInt before it is checked against the
                // collection size.
                val index = p1.toInt()
                return com.google.common.base.Preconditions.checkElementIndex(index, collection.size)
            }
            // kind 6: Coil's DiskLruCache internals (the journal sink's hasJournalErrors = true), merged in by the minifier; the library jar holds them
            // kind 7: PTQBookPageView's page-curl drawing (wi = ptq.mpga.ptqbookpageview.widget) internals, merged in by the minifier; the library jar holds them
            8 -> {
                val value = p1 as Boolean
                val viewModel = owner as DevelopViewModel
                viewModel.viewModelScope.launch(block = storeCdnHealthCheck(viewModel, value))
                return Unit
            }
            9 -> {
                val value = p1 as Boolean
                val viewModel = owner as DevelopFeatureViewModel
                viewModel.viewModelScope.launch { viewModel.prefs.setBoolean("special_access_to_current_version_number", value) }
                return Unit
            }
            10 -> {
                val uploaderId = (p1 as Uploader2).id
                val screenModel = owner as ProfileViewModel
                val navigator: AppConfig = screenModel.navigator
                NavUtils.navigate((navigator as AppNavigator).navController(), UploaderRoute(uploaderId), SingleTopNavOptions)
                return Unit
            }
            11 -> {
                // A null item or a null id launches nothing.
                val id = (p1 as u2_2?)?.value
                if (id != null) {
                    val viewModel = owner as e5_2
                    viewModel.viewModelScope.launch(block = d5_2(viewModel, id, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                return Unit
            }
            // kind 12: kotlinx.coroutines.sync's SemaphoreImpl internals (the release on cancellation), merged in by the minifier; the library jar holds them
            // kind 13: kotlinx.serialization's PolymorphicSerializer descriptor internals, merged in by the minifier; the library jar holds them
            // kind 14: DataStore's SingleProcessDataStore internals (the activeFiles removal on completion), merged in by the minifier; the library jar holds them
            else -> {
                // Any kind not matched above lands here, including values above 14 and negative
                // ones.
                val progress = (p1 as Number).toFloat()
                (owner as NovelViewModel2).primaryOffset.value = progress
                return Unit
            }
        }
    }
}
