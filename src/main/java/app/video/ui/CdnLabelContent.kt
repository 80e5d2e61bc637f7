/*
 * Renders a CDN's name centred in its parent box, choosing the text style by the same selection
 * flag that picked the background in CdnItemLambda, so the text and fill styles come from one
 * source.
 */
package app.video.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.CdnItem
import app.ui.component.ButtonStyle
import app.ui.tag.TagStyle

@Composable
fun BoxScope.CdnLabelContent(
    cdn: CdnItem,
    isSelected: Boolean,
    theme: ButtonStyle,
    styles: TagStyle,
) {
    val textStyle = if (isSelected) {
        theme.titleStyle
    } else {
        styles.unselectedCDNStyle.titleStyle
    }
    // Horizontal padding of 16 dp and vertical padding of 8 dp sit around the centred text.
    Text(
        text = cdn.name,
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}
