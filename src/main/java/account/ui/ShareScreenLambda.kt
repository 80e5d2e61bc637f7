/*
 * Embeds an Android View in Compose, built by DispatchLambda from a remembered coroutine scope and
 * the argument 15, then cast to View.
 */
package account.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.screens.DispatchLambda

object ShareScreenLambda {
    @Composable
    operator fun invoke() {
        val scope = rememberCoroutineScope()
        AndroidView(
            factory = { context -> DispatchLambda(scope, 15)(context) as View })
    }
}
