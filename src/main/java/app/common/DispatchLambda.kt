package app.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The compose screens' [app.compose.screens.DispatchLambda] of [kind] as a DisposableEffect body; its result undoes it. */
fun DispatchLambda(target: Any, kind: Int): DisposableEffectScope.() -> DisposableEffectResult {
    val lambda = app.compose.screens.DispatchLambda(target, kind)
    return { lambda(this) as DisposableEffectResult }
}
