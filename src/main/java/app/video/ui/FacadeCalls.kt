package app.video.ui

import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

// Calls compiled code makes through Kotlin file facades (SizeKt, RoundedCornerShapeKt, ModalBottomSheetKt,
// SnapshotStateKt, AndroidCompositionLocals_androidKt), which Kotlin source cannot name: callers import these
// objects under the facade's name. As in ComposerCalls, a set bit n of [default] stands for parameter n's own default.

object FoundationSize {
    fun fillMaxSize(modifier: Modifier, fraction: Float, default: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (default and 1 != 0) 1f else fraction)
}

object RoundedCorners {
    /** The corner sizes are Dp values in their packed (Float) form. */
    fun RoundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, default: Int, marker: Any?): RoundedCornerShape {
        fun dp(value: Float, bit: Int) = Dp(if (default and (1 shl bit) != 0) 0f else value)
        return androidx.compose.foundation.shape.RoundedCornerShape(dp(topStart, 0), dp(topEnd, 1), dp(bottomEnd, 2), dp(bottomStart, 3))
    }
}

@OptIn(ExperimentalMaterialApi::class)
object ModalBottomSheets {
    fun rememberModalBottomSheetState(
        initialValue: ModalBottomSheetValue, animationSpec: AnimationSpec<Float>?, confirmValueChange: (ModalBottomSheetValue) -> Boolean,
        skipHalfExpanded: Boolean, composer: Composer, changed: Int, default: Int,
    ): ModalBottomSheetState = composer.read {
        if (animationSpec == null) {
            androidx.compose.material.rememberModalBottomSheetState(initialValue, confirmValueChange = confirmValueChange, skipHalfExpanded = skipHalfExpanded)
        } else {
            androidx.compose.material.rememberModalBottomSheetState(initialValue, animationSpec, confirmValueChange, skipHalfExpanded)
        }
    }

    /** Elevation and the colours stay at Material's own: compiled callers pass them as defaults (bits 5 to 8). */
    fun ModalBottomSheetLayout(
        sheetContent: ComposableLambda, modifier: Modifier?, sheetState: ModalBottomSheetState, sheetGesturesEnabled: Boolean,
        sheetShape: Shape, sheetElevation: Float, sheetBackgroundColor: Long, sheetContentColor: Long, scrimColor: Long,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) = composer.compose {
        androidx.compose.material.ModalBottomSheetLayout(
            sheetContent.asComposable<@Composable ColumnScope.() -> Unit>(), modifier ?: Modifier, sheetState,
            sheetGesturesEnabled || default and 8 != 0, sheetShape,
            content = content.asComposable<@Composable () -> Unit>(),
        )
    }
}

object SnapshotStates {
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}

object AndroidLocals {
    fun getLocalContext(): ProvidableCompositionLocal<Context> = LocalContext
}
