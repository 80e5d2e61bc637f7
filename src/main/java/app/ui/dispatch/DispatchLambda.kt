package app.ui.dispatch

import android.graphics.Canvas
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import app.model.t2_2
import app.model.u2_2
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import app.ui.comic.d0_2
import app.develop.ui.c0_2
import app.develop.ui.d5_2
import app.develop.ui.e5_2
import app.develop.ui.p4_2
import z0.e0_2
import novel.ui.w2_2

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
                k8.g_2.g(owner as rb.a, "檢測預覽CDN狀態失敗: $p1")
                return Unit
            }
            3 -> {
                val future = owner as java.util.concurrent.Future<*>
                future.cancel(false)
                return Unit
            }
            4 -> {
                val parallax = owner as d0_2
                // Only the vertical offset moves. x is always 0.
                return IntOffset(0, (parallax.a().value as Number).toFloat().roundToInt())
            }
            5 -> {
                p1 as Number
                val collection = owner as kotlinx.collections.immutable.ImmutableList
                // A fractional p1 is truncated by toInt before it is checked against the
                // collection size.
                val index = p1.toInt()
                return y2.c.j(index, collection.size)
            }
            6 -> {
                (owner as w2.f_2).P = true
                return Unit
            }
            7 -> {
                p1 as Canvas
                wi.v_2.a(owner as wi.v_2, p1)
                return Unit
            }
            8 -> {
                val value = p1 as Boolean
                val viewModel = owner as xa.d0_2
                viewModel.viewModelScope.launch(block = c0_2(viewModel, value, null))
                return Unit
            }
            9 -> {
                val value = p1 as Boolean
                val viewModel = owner as k8.n_2
                viewModel.viewModelScope.launch(block = k8.p_2(viewModel, value, null))
                return Unit
            }
            10 -> {
                val uploaderId = (p1 as t2_2).a
                val screenModel = owner as p4_2
                val navigator: o8.e = screenModel.x
                o8.c.c((navigator as o8.i_2).a(), sc.h_2(uploaderId), sc.d_2.I)
                return Unit
            }
            11 -> {
                // A null item or a null id launches nothing.
                val id = (p1 as u2_2?)?.a()
                if (id != null) {
                    val viewModel = owner as e5_2
                    viewModel.viewModelScope.launch(block = d5_2(viewModel, id, null))
                }
                return Unit
            }
            12 -> {
                (owner as xe.i_2).b()
                return Unit
            }
            13 -> {
                p1 as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // The "type" element is added before "value", so their order in the descriptor is
                // fixed here.
                p1.element("type", String.serializer().descriptor)
                val serializer = owner as kotlinx.serialization.PolymorphicSerializer<*>
                p1.element(
                    "value",
                    @OptIn(kotlinx.serialization.InternalSerializationApi::class) kotlinx.serialization.descriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL,
                        *arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>()
                    )
                )
                p1.annotations = serializer.c
                return Unit
            }
            14 -> {
                // With a null throwable nothing is posted to M, but the path entry is still
                // removed.
                p1 as Throwable?
                if (p1 != null) {
                    (owner as e0_2).M.l(null, z0.i_2(p1))
                }
                // P is shared between instances, so every removal holds the lock on Q.
                synchronized(e0_2.Q) {
                    e0_2.P.remove((owner as e0_2).b().absolutePath)
                }
                return Unit
            }
            else -> {
                // Any kind not matched above lands here, including values above 14 and negative
                // ones.
                val progress = (p1 as Number).toFloat()
                (owner as w2_2).w0.value = progress
                return Unit
            }
        }
    }
}
