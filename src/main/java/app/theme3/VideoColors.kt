package app.theme3

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * The modifiers the theme gives the video lists and the home sections: a grid or list ([modifier], [contentModifier],
 * [base], [canvas]), the small-video rows by their place in a run (top, middle, bottom, single), the ranking's header
 * and item (the last of each apart), a section title's [headerModifier] and the home list's items.
 */
@Immutable
class VideoColors(
    val modifier: Modifier = Modifier,
    val contentModifier: Modifier = Modifier,
    val base: Modifier = Modifier,
    val canvas: Modifier = Modifier,
    val topModifier: Modifier = Modifier,
    val middleModifier: Modifier = Modifier,
    val bottomModifier: Modifier = Modifier,
    val singleModifier: Modifier = Modifier,
    val header: Modifier = Modifier,
    val lastHeader: Modifier = Modifier,
    val item: Modifier = Modifier,
    val lastItem: Modifier = Modifier,
    val headerModifier: Modifier = Modifier,
    val itemModifier: Modifier = Modifier,
    val lastItemModifier: Modifier = Modifier,
) {
    /** LocalVideoColors under the name the theme provides it by and some screens read it by. */
    companion object {
        val current: VideoColors @Composable @ReadOnlyComposable get() = LocalVideoColors.current
        infix fun provides(value: VideoColors): ProvidedValue<VideoColors> = LocalVideoColors provides value
    }
}

val LocalVideoColors = staticCompositionLocalOf { VideoColors() }

/** The list modifiers of the screens that read [VideoColors.base]. */
val LocalModifiers = staticCompositionLocalOf { VideoColors() }
