package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default [TabThemeData] built from the current [LocalAppColors] tab theme, with black selected and unselected text.
 */
val DefaultTabThemeLambda: @Composable () -> TabThemeData = {
    val colors = LocalAppColors.current
    TabThemeData(
        selectedTextStyle = colors.selectedTextStyle.copy(color = Color.Black),
        unselectedTextStyle = colors.unselectedTextStyle.copy(color = Color.Black),
        indicatorBrush = colors.indicatorBrush
    )
}
