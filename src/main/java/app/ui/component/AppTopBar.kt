package app.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A one-line title bar: a back button when [onBack] is given, the [title], then the [actions].
 * An unspecified [color] takes the current content colour for the icon and the title.
 */
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    actions: (@Composable RowScope.() -> Unit)? = null,
    color: Color = Color.Unspecified,
    onBack: (() -> Unit)? = null,
) {
    val contentColor = color.takeOrElse { LocalContentColor.current }
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = null, tint = contentColor)
            }
        }
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = if (onBack != null) 0.dp else 16.dp),
            color = contentColor,
            fontSize = 17.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        actions?.invoke(this)
    }
}

/** The height of a screen's top bar (Material's app bar height). */
val AppTopBarHeight = 56.dp

/** The bar's back button alone, in [contentColor]; a tap runs [navigationIcon] (the player's top row). */
@Composable
fun AppTopBar(contentColor: Color, navigationIcon: () -> Unit) =
    IconButton(onClick = navigationIcon) { Icon(Icons.Default.ArrowBack, contentDescription = null, tint = contentColor) }
