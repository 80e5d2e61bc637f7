package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** A section's title line over the video lists under the player. */
object VideoNameText {
    /**
     * A section's title row: the title (in the primary colour when highlighted), an optional subtitle
     * under it and, when the row is clickable, a trailing arrow.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String? = null,
        highlighted: Boolean = false,
        onClick: (() -> Unit)? = null,
    ) {
        Row(
            modifier.then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(
                    title,
                    style = MaterialTheme.typography.subtitle1,
                    fontWeight = FontWeight.Bold,
                    color = if (highlighted) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
                )
                if (!subtitle.isNullOrEmpty()) Text(subtitle, style = MaterialTheme.typography.caption)
            }
            if (onClick != null) Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }

    /** The title [name] alone ([shouldRunAsync]: the callers under the player pass false). */
    @Composable
    operator fun invoke(name: String, shouldRunAsync: Boolean) {
        Text(text = name, style = MaterialTheme.typography.h6)
    }

    /** The title [text], bold when [enableEmphasis]; a tap on it runs [onAction]. */
    @Composable
    fun SectionTitle(modifier: Modifier, text: String, enableEmphasis: Boolean, onAction: () -> Any?) {
        Text(
            text = text,
            modifier = modifier.clickable { onAction() },
            style = MaterialTheme.typography.h6,
            fontWeight = if (enableEmphasis) FontWeight.Bold else null,
        )
    }
}

/** A section title: [text] in bold, on one line (cut with an ellipsis) unless [singleLine] is false. */
@Composable
fun VideoNameText(modifier: Modifier = Modifier, text: String, singleLine: Boolean = true) {
    Text(
        text,
        modifier = modifier,
        style = MaterialTheme.typography.subtitle1,
        fontWeight = FontWeight.Bold,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
}
