package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.video.ui.asComposable
import app.video.ui.compose
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.systembars.SystemBarsController
import app.systembars.rememberSystemBarsController

@Composable
fun SystemBarColors(
    lightIcons: Boolean? = null, // null = defer to theme
    backgroundColor: Color = Color.Transparent,
    content: @Composable (SystemBarsController) -> Unit,
) {
    val systemUiController = rememberSystemBarsController()
    val themeMode = LocalThemeMode.current
    val isLight = themeMode == ThemeMode.Light
    // Keyed on every input, so a changed color, flag or theme yields a new effect.
    val effect = remember(lightIcons, systemUiController, isLight, backgroundColor) {
        SystemBarColorsEffect(systemUiController, lightIcons, isLight, backgroundColor)
    }
    // SideEffect reapplies the colors after each successful recomposition.
    SideEffect(effect)
    content(systemUiController)
}

/** Content under transparent system bars, whose icons are dark when [darkStatusIcon]. */
@Composable
fun TransparentSystemBars(darkStatusIcon: Boolean, content: @Composable () -> Unit) {
    SystemBarColors(lightIcons = !darkStatusIcon) { content() }
}

/** SystemBarColors, as compiled code calls it: the composer passed by hand, bit 0/1 of [default] for the default icons/background. */
object TransparentSystemBars {
    @Suppress("UNCHECKED_CAST")
    fun render(lightIcons: Boolean?, backgroundColor: Long, content: ComposableLambda, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            SystemBarColors(lightIcons, if (default and 2 != 0) Color.Transparent else Color(backgroundColor.toULong()), content.asComposable())
        }
}
