package app.theme3

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** An icon's tint (AuthTextFieldIcon draws its icon in it); Unspecified leaves the image's own colours. */
@Immutable
data class IconColors(val tint: Color)

/** The icon colours the theme hands down (AppThemeContent provides LeShiAppTheme's sharedDefaults); [iconColors] is the default. */
object SharedDefaults {
    val iconColors = IconColors(Color.Unspecified)
    val local = staticCompositionLocalOf { iconColors }
    infix fun provides(value: IconColors): ProvidedValue<IconColors> = local provides value
}
