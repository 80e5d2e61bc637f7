package account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The fatal error's network notice: [title], [messageRes] and, when [isRetry], a retry button that calls [onRetry]. */
@Composable
fun ListItemContentLambda(messageRes: String, title: String, isRetry: Boolean, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title)
        Text(text = messageRes)
        if (isRetry) TextButton(onClick = onRetry) { Text(text = "重试") }
    }
}
