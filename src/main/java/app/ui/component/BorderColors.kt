package app.ui.component

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** A background painted with [brush] and clipped to [shape]. */
data class BorderColors(
    val brush: Brush,
    val shape: Shape = RectangleShape,
) : BackgroundSpec
