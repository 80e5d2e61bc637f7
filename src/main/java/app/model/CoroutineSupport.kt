package app.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the app shows of a server error (the developer menu's maintenance test shows it too). */
object CoroutineSupport {
    /** A server maintenance ([ApiErrorException]): the server's message and, when it gave one, the time it ends. */
    @Composable
    fun ErrorDetails(error: ApiErrorException) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(error.message.orEmpty(), style = MaterialTheme.typography.h6)
            error.detail?.let { Text("預計結束時間 ${it.toString("yyyy-MM-dd HH:mm")}") }
        }
    }
}
