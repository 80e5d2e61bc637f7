/*
 * Declares a composition local whose fallback theme is used by readers that have no provider above
 * them.
 */
package app.theme2

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.ui.component.BorderColors

/**
 * The local's type is the nullable AuthScreenThemeData, so readers get the auth screen's fields,
 * and a provider may also supply null.
 */
val LocalAccountScreenTheme =
    compositionLocalOf<AuthScreenThemeData?> {
        AuthScreenThemeData(
            background = BorderColors(SolidColor(Color.Black)),
            accountIconResId = 0,
            passwordIconResId = 0,
            passwordAgainIconResId = 0,
            showPasswordIconResId = 0,
            hidePasswordIconResId = 0,
        )
    }
