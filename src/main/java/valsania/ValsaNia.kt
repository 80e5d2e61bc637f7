/*
 * Supplies the default filter-screen theme and a composition local that gives it to any reader
 * with no provider above it.
 */
package valsania

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

abstract class ValsaNia {
    companion object {
        val defaultTheme = FilterScreenThemeData(
            selectedOptionForegroundColor = Color.White,
            selectedOptionShape = RoundedCornerShape(4.dp),
            unselectedOptionForegroundColor = Color.White,
        )
        /**
         * Uses compositionLocalOf, so a newly provided theme recomposes only the readers of this
         * local.
         */
        val themeLocal = compositionLocalOf(defaultFactory = DefaultThemeProvider)
    }
}
