/*
 * Draws a one-line text button from a ButtonStyle. The modifier chain clips to the style's shape,
 * adds the style's optional border and only then makes the clipped area clickable.
 * BackgroundContainer paints the style's background in that same shape behind the title.
 */
package app.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A button drawn as [style] says, titled [text]. */
@Composable
fun StyledButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle = ButtonStyle(),
    onClick: () -> Unit,
) {
    // Held in a local so that the null check below lets the border call use its width, brush and
    // shape directly.
    val border = style.border
    BackgroundContainer(
        modifier = modifier
            .clip(style.shape)
            .then(if (border != null) Modifier.border(border.width, border.brush, border.shape) else Modifier)
            .clickable(onClick = onClick),
        background = style.background,
        shape = style.shape,
    ) {
        Text(text = text, modifier = Modifier.padding(horizontal = 4.dp), style = style.titleStyle, maxLines = 1)
    }
}
