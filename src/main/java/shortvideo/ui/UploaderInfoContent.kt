/*
 * Renders each topic tag as white body text prefixed with "#", and makes each one clickable
 * through a ClickAction that receives the cache, the tag, the callback and the shown text.
 */
package shortvideo.ui

import action.ClickAction
import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.Topic2
import storage.Cache

@Composable
private fun UploaderInfoContent(
    tags: Iterable<Topic2>,
    info: Cache,
    onAction: (String, String, String) -> Unit
) {
    // An empty tags iterable renders nothing.
    tags.run {
        forEach {
            // A topic named news shows as "#news", and that same string goes to the click handler,
            // so the label and the reported text stay identical.
            val tagText = "#" + it.name
            Text(
                text = tagText,
                modifier = Modifier.clickable(
                    onClick = ClickAction(
                        cache = info,
                        tag = it,
                        onAction = onAction,
                        tagText = tagText
                    )
                ),
                style = MaterialTheme.typography.body1.copy(color = Color.White)
            )
        }
    }
}
