/*
 * Renders a latency test's state as a small status view: the milliseconds on success, a label in
 * the error colour on failure, and a spinner while loading.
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
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState

@Composable
internal fun LatencyStatusContent(
    latencyState: MutableState<LoadState<Long?>?>
) {
    // A null state (no test run yet) and any other LoadState subtype reach the empty else branch,
    // so nothing is drawn.
    when (val it = latencyState.value) {
        is LoadSuccess -> {
            // A result of 120 shows as "120ms".
            Text(text = "${it.data}ms")
        }

        is ErrorState -> {
            Text(
                text = "失敗",
                color = MaterialTheme.colors.error
            )
        }

        is LoadingState -> {
            CircularProgressIndicator(modifier = Modifier.size(16.dp))
        }

        else -> {
        }
    }
}
