package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The edges of a scrolling marquee text: a row with a 10dp gradient from [color] to transparent at
 * the start and one from transparent to [color] at the end ([color] as a packed Color value).
 */
@Composable
internal fun EmptyButtonContent(color: Long) {
    val edgeColor = Color(color.toULong())
    Row {
        Spacer(Modifier.width(10.dp).fillMaxHeight().background(Brush.horizontalGradient(listOf(edgeColor, Color.Transparent))))
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(10.dp).fillMaxHeight().background(Brush.horizontalGradient(listOf(Color.Transparent, edgeColor))))
    }
}
