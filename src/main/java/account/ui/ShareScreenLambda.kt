package account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.screens.DispatchLambda

object ShareScreenLambda {
    @Composable
    operator fun invoke() {
        // The scope survives recompositions and is cancelled when this leaves composition.
        val scope = rememberCoroutineScope()
        AndroidView(
            factory = DispatchLambda(scope, 15))
    }
}
