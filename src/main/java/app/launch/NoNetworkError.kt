package app.launch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The notice shown while the device has no network; draws nothing yet. */
@Composable
fun NoNetworkError(modifier: Modifier?) {
}
