/*
 * Lays out a media item's landscape and portrait covers side by side in one row. Both covers use
 * the alignment and content scale from the caller's states, so changing either state redraws both
 * covers the same way.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.video.ui.CoverOrientation
import app.model.MediaItem

@Composable
internal fun VideoResultRow2(
    videoUiState: MediaItem,
    alignmentState: MutableState<Alignment>,
    scaleState: MutableState<ContentScale>
) {
    Row(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The landscape cover takes 4 of 6 weight shares, two thirds of the width left after the
        // spacer. Its height follows from the landscape aspect ratio.
        VideoCoverView(
            videoUiState.landscapeCover.collectAsState(null).value,
            modifier = Modifier
                .weight(4f)
                .aspectRatio(CoverOrientation.Landscape.aspectRatio),
            alignment = alignmentState.value,
            contentScale = scaleState.value
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The portrait cover takes the other 2 shares, one third of the width. At ratio 0.70610684
        // its height is about 1.42 times its width.
        VideoCoverView(
            videoUiState.portraitCover.collectAsState(null).value,
            modifier = Modifier
                .weight(2f)
                .aspectRatio(0.70610684f),
            alignment = alignmentState.value,
            contentScale = scaleState.value
        )
    }
}
