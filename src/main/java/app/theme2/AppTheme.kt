package app.theme2

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.component.ButtonStyle

/**
 * Holds the default account screen theme and the composition local that supplies a theme to
 * composables. (Written in Kotlin: the Java form called Compose's mangled names, which Java can't spell.)
 */
object AppTheme {
    /** Gray 4 dp button (ButtonStyle's defaults), white bold 14 sp texts, 0xFFAAAAAA setting tint. */
    val defaultTheme = AccountScreenThemeData(
        null, null,
        null, 0, null,
        null, null, null,
        null, null, null,
        Color(0xFFAAAAAA), ButtonStyle(), TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.W700),
        TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.W700), Color.Unspecified, null,
    )

    /**
     * Static local: changing the provided value recomposes everything under the provider, not only
     * the readers. Without a provider it gives defaultTheme.
     */
    val LocalTheme = staticCompositionLocalOf { defaultTheme }
}
