/*
 * One function object handles two jobs, chosen by its mode. The private constructor stores every
 * argument with a loose type. Each public constructor fixes the mode and passes arguments of
 * exactly the types that invoke later casts to, so which constructor built the object decides
 * which casts are valid. In mode 0, invoke takes a Context and returns a camera preview view. In
 * every other mode, it takes a chapter and returns Unit.
 */
package account.ui

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.actions.ChapterInfo3
import app.analysis.FrameAnalyzer
import app.callbacks.AnalysisResultLambda
import app.camera.CaptureHandler
import app.flow.ActionLambda2
import app.lambdas.ItemActionLambda
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import novel.ui.EmitMessageCoroutine
import novel.ui.NovelViewModel
import kotlin.jvm.functions.Function1

// Mode 0 builds the camera preview view, mode 1 reacts to a chosen chapter.
class CameraSetupAction private constructor(
    val mode: Int,
    val field: Any?,
    val owner: Any?,
    val dependency: Any?,
    val action: Function1<*, *>,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * This constructor sets mode 1. The list is only checked for emptiness, and the scope is where
     * the emitter coroutine is launched.
     */
    constructor(
        field: List<*>,
        owner: CoroutineScope,
        dependency: NovelViewModel,
        action: ActionLambda2,
        extra: String,
    ) : this(1, field, owner, dependency, action, extra)

    /**
     * This constructor sets mode 0. Note that extra comes before action here, while the chapter
     * constructor puts action first.
     */
    constructor(
        field: ListenableFuture<*>,
        owner: LifecycleOwner,
        dependency: CaptureHandler,
        extra: CaptureScreenState,
        action: ItemActionLambda,
    ) : this(0, field, owner, dependency, action, extra)

    /**
     * Only mode 0 builds the camera. Any other mode value falls into the chapter branch, and an
     * argument of the wrong type for that branch throws ClassCastException.
     */
    override fun invoke(o1: Any?): Any? {
        when (mode) {
            0 -> {
                val context: Context = o1 as Context
                val previewView = PreviewView(context)
                val preview = Preview.Builder().build()
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
                // The preview's surface is connected to the view before binding, so frames go to
                // this view once the camera starts.
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so
                // slow analysis does not build up a queue.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // Analysis callbacks run on the main thread executor.
                val mainExecutor = ContextCompat.getMainExecutor(context)
                val analyzer = FrameAnalyzer(
                    AnalysisResultLambda(
                        dependency as CaptureHandler,
                        extra as CaptureScreenState,
                        action as ItemActionLambda,
                        8
                    )
                )
                imageAnalysis.setAnalyzer(mainExecutor, analyzer)
                // Calling get blocks until the provider future completes. If get or binding
                // throws, the error is only printed, and the preview view is still returned
                // without a camera feed.
                try {
                    ((field as ListenableFuture<*>).get() as ProcessCameraProvider)
                        .bindToLifecycle(owner as LifecycleOwner, cameraSelector, preview, imageAnalysis)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return previewView
            }

            else -> {
                // The chapter id is read before the emptiness check, so a wrong argument type
                // throws even when the list is empty.
                val chapterId = (o1 as ChapterInfo3).id
                if (!(field as List<*>).isEmpty()) {
                    val emitter = EmitMessageCoroutine(
                        dependency as NovelViewModel,
                        action as ActionLambda2,
                        extra as String,
                        chapterId,
                        null
                    )
                    (owner as CoroutineScope).launch(block = emitter)
                }
                // Unit is returned whether or not a coroutine was launched.
                return Unit
            }
        }
    }
}
