package dispatch

import androidx.compose.runtime.Composable

/**
 * A composable kind of [app.video.ui.DispatchLambda] (one whose invoke takes the composer and the changed
 * mask) as the composable lambda a slot takes.
 */
fun DispatchLambda(kind: Int, first: Any?, second: Any?): @Composable () -> Unit =
    asComposable(app.video.ui.DispatchLambda(kind, first, second))

// A composable lambda is a Function2 of the composer and the mask at run time, which a checked cast can't see.
@Suppress("UNCHECKED_CAST")
private fun <T> asComposable(lambda: Any): T = lambda as T
