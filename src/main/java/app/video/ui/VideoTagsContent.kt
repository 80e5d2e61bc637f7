/*
 * Emits one clickable text chip per tag, styled by the given TagStyle. Each click is handed to
 * DispatchLambda with both handlers and the tag. No container is created, so the caller's layout
 * arranges the chips.
 */
package app.video.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calreria.ClickActionHandler
import app.analytics.Analytics
import app.flow.DispatchLambda
import app.ui.tag.TagStyle
import app.model.Tag2

@Composable
fun VideoTagsContent(
    tags: List<Tag2>,
    colors: TagStyle,
    onTagClick: Analytics,
    onTagSelected: ClickActionHandler
) {
    for (tag in tags) {
        val name = tag.name
        val style = colors
        // The background is drawn before the padding, so the shaped colour also covers the padded
        // area around the text.
        val modifier = Modifier
            .background(style.tagBackground, style.tagShape)
            .padding(style.tagPaddings)
        val modifier1 = modifier
            .clickable(onClick = DispatchLambda(onTagClick, tag, onTagSelected, 2))
        // Uses the caption typography when the style gives no text style.
        val textStyle = style.textStyle ?: MaterialTheme.typography.caption
        Text(name, modifier1, style = textStyle)
    }
}
