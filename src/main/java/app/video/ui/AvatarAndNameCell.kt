/*
 * Draws a tappable tile with a square avatar image above a single line of name text, both centred
 * horizontally in a column.
 */
package app.video.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.image.AvatarStyle
import app.smile.AvatarImage

@Composable
fun AvatarAndNameCell(
    modifier: Modifier,
    avatar: Any?,
    name: String,
    shape: Shape = CircleShape,
    alignment: Alignment = Alignment.Center,
    onClick: () -> Unit
) {

    // Padding comes before clickable, so the 4 dp margin lies outside the touch area.
    val modifier1 = modifier.padding(4.dp)
        .clickable(onClick = onClick)

    Column(
        modifier = modifier1,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // fillMaxWidth with aspect ratio 1 makes the image a square as wide as the column.
        // Clipping before the background keeps the light grey inside the shape, where it shows
        // through any area the image leaves uncovered.
        AvatarImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.0f)
                .clip(shape)
                .background(Color.LightGray),

            model = avatar,
            avatarStyle = AvatarStyle.SmileWithText,
            resizeSize = DpSize(52.dp, 37.dp),
            resizeScale = ContentScale.Crop,
            resizeAlignment = alignment
        )
        Spacer(Modifier.size(4.dp))
        // A long name is cut to one line with an ellipsis, so every tile's caption takes the same
        // height.
        Text(
            text = name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.caption
        )
    }
}
