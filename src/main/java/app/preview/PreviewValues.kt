package app.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * The number of values supplied by this [PreviewParameterProvider].
 */
val PreviewParameterProvider<*>.size: Int
    get() = this.values.count()

/**
 * Same count as [size].
 */
fun PreviewParameterProvider<*>.valueCount(): Int = size
