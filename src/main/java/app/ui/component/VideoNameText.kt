package app.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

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
