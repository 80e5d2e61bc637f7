/*
 * Renders a latency load state as a small 16dp spinner while the request is in flight, and as a
 * caption showing the result's time with an "ms" suffix once it succeeds.
 */
package app.develop.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.OkResult
import state.LoadSuccess
import state.LoadState
import state.LoadingState

@Composable
fun LatencyTextContent(latencyTextState: MutableState<LoadState<OkResult>>) {
    // Any state other than loading or success falls to the empty branch and draws nothing.
    when (val latencyResponse = latencyTextState.value) {
        is LoadingState -> {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp)
            )
        }

        is LoadSuccess -> {
            // A time of 42 is shown as "42ms".
            val latencyText = "${latencyResponse.data.time}ms"
            Text(
                text = latencyText,
                style = MaterialTheme.typography.caption
            )
        }

        else -> {}
    }
}
