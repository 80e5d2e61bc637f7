/*
 * Draws a control icon tinted white with a null content description, so accessibility services
 * skip it.
 */
package app.video.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun ControlButtonContent(
    icon: ImageVector,
) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = Color.White,
    )
}
