package widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A progress spinner centred over the screen. */
@Composable
fun LoadingIndicator() {
    ProgressView(Modifier.fillMaxSize())
}

/** A progress spinner centred in [modifier]'s space (over a list that loads). */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    ProgressView(modifier)
}
