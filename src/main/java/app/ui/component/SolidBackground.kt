package app.ui.component

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A background of one [color]. */
fun solidBackground(color: Color): BackgroundSpec = BorderColors(SolidColor(color))

/** A background painted with this brush. */
fun Brush.toBackground(): BackgroundSpec = BorderColors(this)

/** A brush background of one [color] in the default shape, typed as [BorderColors]. */
fun borderColorsOf(color: Color): BorderColors = BorderColors(SolidColor(color))
