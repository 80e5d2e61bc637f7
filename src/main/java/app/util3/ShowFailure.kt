package app.util3

import androidx.compose.runtime.Composable
import app.common.ErrorView

/** A failure's [message] with a retry button. */
@Composable
fun ShowFailure(message: String, onRetry: () -> Unit) {
    ErrorView(message, onRetry = onRetry)
}
