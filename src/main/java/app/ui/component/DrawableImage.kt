package app.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.ContentScale

/** A background drawn from the drawable [resId], scaled with [contentScale]. */
data class DrawableImage(
    @DrawableRes val resId: Int,
    val contentScale: ContentScale = ContentScale.Crop,
) : BackgroundSpec
