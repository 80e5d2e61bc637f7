package app.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A small refresh icon that calls [onRefresh] when tapped. */
@Composable
fun GameBalanceRefresher(modifier: Modifier, onRefresh: () -> Unit) {
    IconButton(onClick = onRefresh, modifier = modifier.size(16.dp)) {
        Icon(Icons.Filled.Refresh, contentDescription = "刷新")
    }
}

/** A refresh icon that calls [onRefresh]; a spinner takes its place while [isRefreshing]. */
@Composable
fun RefreshButton(onRefresh: () -> Unit, isRefreshing: Boolean) {
    if (isRefreshing) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
    } else {
        IconButton(onClick = onRefresh, modifier = Modifier.size(16.dp)) {
            Icon(Icons.Filled.Refresh, contentDescription = "刷新余额")
        }
    }
}
