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

/**
 * A section's title row: the title (in the primary colour when highlighted), an optional subtitle
 * under it and, when the row is clickable, a trailing arrow.
 */
object VideoNameText {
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
}
