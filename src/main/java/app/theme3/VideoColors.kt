package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * The decorations of a CMS section's rows: the header, the content and every item, and the shape a
 * row takes by where it sits in its section (top, middle, bottom, or a section of one row).
 * Every one is a plain Modifier unless a theme gives it a background or a shape. Read and provided
 * as `VideoColors.current` / `VideoColors provides ...`, which stand for LocalVideoColors.
 */
data class VideoColors(
    val headerModifier: Modifier = Modifier,
    val contentModifier: Modifier = Modifier,
    val itemModifier: Modifier = Modifier,
    val lastItemModifier: Modifier = Modifier,
    val canvas: Modifier = Modifier,
    val topModifier: Modifier = Modifier,
    val middleModifier: Modifier = Modifier,
    val bottomModifier: Modifier = Modifier,
    val singleModifier: Modifier = Modifier,
    /** The header when it closes its section (a ranking tab with no videos). */
    val lastHeader: Modifier = Modifier,
) {
    val header: Modifier get() = headerModifier
    val item: Modifier get() = itemModifier
    val lastItem: Modifier get() = lastItemModifier

    companion object {
        val current: VideoColors
            @Composable @ReadOnlyComposable get() = LocalVideoColors.current

        infix fun provides(value: VideoColors) = LocalVideoColors provides value
    }
}

val LocalVideoColors = staticCompositionLocalOf { VideoColors() }
