package app.theme3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.auth.DrawableResources
import app.ui.component.BackgroundSpec
import app.ui.component.toBackground

/**
 * Theme data for app bar content (content color, back icon, leading icon tint) and container background.
 */
data class AppBarThemeData(
    val contentColor: Color,
    val backIcon: Int = DrawableResources.nova_core_ui_ic_arrow_left_16x16,
    val backIconSize: Dp = 16.dp,
    val leadingIconTint: Color? = null,
    val background: BackgroundSpec = SolidColor(Color.Transparent).toBackground()
)
