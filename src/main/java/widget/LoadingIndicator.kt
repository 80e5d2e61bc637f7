package widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A progress spinner centred over the screen. */
@Composable
fun LoadingIndicator() {
    ProgressView(Modifier.fillMaxSize())
}
