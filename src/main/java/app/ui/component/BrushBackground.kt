package app.ui.component

import androidx.compose.ui.graphics.Brush

/** The brush as a background of its own, painted in a rectangle. */
fun Brush.toBackground(): BackgroundSpec = BorderColors(this)
