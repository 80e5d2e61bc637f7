/*
 * A lazy-list item that shows two square images side by side: the media item's cover on the left
 * and its content URL image on the right. Each image comes from a flow.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.model.MediaItem

@Composable
internal fun LazyItemScope.VideoResultRow(content: MediaItem) {
    Row(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // `collectAsState(null)` passes null until the flow emits, so the view is first drawn with
        // no source.
        VideoCoverView(
            content.cover.collectAsState(null).value,
            Modifier
                .weight(1f)
                .aspectRatio(1f),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(8.dp))
        VideoCoverView(
            content.contentUrl.collectAsState(null).value,
            Modifier
                .weight(1f)
                .aspectRatio(1f),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
    }
}
