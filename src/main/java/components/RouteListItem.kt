/*
 * Lays out one row: a weighted text column takes the leftover width, then the status slot and two
 * icon buttons sit at their natural size.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One line of a line list: [header] above [body], then [status] and the re-test and remove buttons. */
@Composable
fun RouteListItem(
    header: String,
    body: @Composable () -> Unit,
    status: @Composable () -> Unit,
    onRemoveClick: () -> Unit,
    onResetClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) lets the column shrink, so the buttons stay visible when the header or body
        // text is long.
        Column(Modifier.weight(1f)) {
            Text(header, style = MaterialTheme.typography.caption)
            body()
        }
        // The status sits between the text and the buttons and is centred vertically like them.
        status()
        // The refresh icon runs onResetClick; neither icon has a content description.
        IconButton(onClick = onResetClick) { Icon(Icons.Filled.Refresh, contentDescription = null) }
        // The delete icon runs onRemoveClick.
        IconButton(onClick = onRemoveClick) { Icon(Icons.Filled.Delete, contentDescription = null) }
    }
}
